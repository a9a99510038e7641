package web.view.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds HTTP response information.
 */
public abstract class HttpResponse {

    /**
     * Returns a {@link Map} of HTTP response headers.
     */
    public abstract Map<String, List<String>> getHeaders();

    /**
     * The headers as an ordered list of single name-value pairs, beside the grouped map from
     * getHeaders.
     */
    public abstract List<Map.Entry<String, String>> getHeaderEntries();

    /**
     * Returns the HTTP status code.
     */
    public abstract int getStatusCode();

    public abstract String getMimeType();

    public abstract String getCharset();
    /**
     * Returns the HTTP status text of the status line.
     */
    public abstract String getReasonPhrase();
    public abstract long getContentLength();
    /**
     * Returns a {@link Map} of trailers; empty by default.
     */
    public  Map<String, List<String>> getTrailers() {
        // Each call returns a new empty map, so additions to it are never kept by this object.
        return new HashMap<>();
    }

    /**
     * Returns a string that identifies the session; empty by default.
     */
    public  String getSessionId() {
        // The default is the empty string, never null, so callers need no null check unless a
        // subclass returns null.
        return "";
    }

    public abstract String getRequestId();
    public abstract List<String> getCookies();
    public abstract boolean isComplete();

    /**
     * Headers available both as a list of entries and as a map from name to values.
     */
    public static abstract class Headers {
        public Headers() {
        }

        public abstract List<Map.Entry<String, String>> getEntries();

        public abstract Map<String, List<String>> getHeaderMap();
    }

}
