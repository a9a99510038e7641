/*
 * Mutable holder for a response the host supplies in place of a network load: MIME type, encoding,
 * body stream, status code with reason phrase, and headers. The six-argument constructor builds on
 * the three-argument one, and every field can be changed later through setters.
 */
package web.view.api;

import java.io.InputStream;
import java.util.Map;

public class WebResourceResponse2 {
    public WebResourceResponse2(String mimeType, String encoding, int statusCode, String reasonPhrase, Map<String, String> responseHeaders, InputStream data) {
        // Delegating first sets the MIME type, encoding and data, then applies status and headers,
        // so both constructors set the body the same way.
        this(mimeType, encoding, data);

        setStatusAndReasonPhrase(statusCode, reasonPhrase);
        setResponseHeaders(responseHeaders);
    }

    /**
     * Every field stays null, and statusCode stays 0, until a setter runs.
     */
    public WebResourceResponse2() {}

    /**
     * Leaves statusCode at 0 and leaves the reason phrase and headers null.
     */
    public WebResourceResponse2(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        setData(data);
    }

    private String encoding;
    private String mimeType;
    private InputStream data;
    private int statusCode;
    private String reasonPhrase;
    private Map<String, String> responseHeaders;

    public InputStream getData() {
        return data;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(InputStream data) {
        this.data = data;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Stores the given map itself, so later changes the caller makes to it show through
     * getResponseHeaders.
     */
    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setStatusAndReasonPhrase(int statusCode, String reasonPhrase) {
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }
}
