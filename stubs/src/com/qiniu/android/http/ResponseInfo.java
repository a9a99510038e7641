// Stand-in for the Qiniu Android SDK's com.qiniu.android.http.ResponseInfo (the SDK is served by no registry): an upload's answer: its
// HTTP status (-1 when the storage could not be reached, -2 when cancelled), request id and body.
package com.qiniu.android.http;

import org.json.JSONObject;

public final class ResponseInfo {
    public static final int NetworkError = -1;
    public static final int Cancelled = -2;

    public final int statusCode;
    public final String reqId;
    public final String error;
    public final JSONObject response;

    public ResponseInfo(int statusCode, String reqId, String error, JSONObject response) {
        this.statusCode = statusCode;
        this.reqId = reqId;
        this.error = error;
        this.response = response;
    }

    public boolean isOK() {
        return statusCode == 200 && response != null;
    }
}
