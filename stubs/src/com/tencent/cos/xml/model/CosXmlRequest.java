// Stand-in for the Tencent COS SDK's com.tencent.cos.xml.model.CosXmlRequest (the SDK is served by no
// registry): a request on one object of a bucket, with the headers it is sent with.
package com.tencent.cos.xml.model;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CosXmlRequest {
    private final String bucket;
    private final String cosPath;
    private final Map<String, String> headers = new LinkedHashMap<>();

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    /** Sets a header; with {@code encode} false the value goes as it is. */
    public void setRequestHeaders(String key, String value, boolean encode) {
        headers.put(key, encode ? android.net.Uri.encode(value) : value);
    }

    public Map<String, String> getRequestHeaders() {
        return headers;
    }
}
