// Stand-in for the Qiniu Android SDK's com.qiniu.android.storage.UpCompletionHandler (the SDK is served by no registry).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    /** The upload of key ended; res is the storage's answer, null when it failed. */
    void complete(String key, ResponseInfo info, JSONObject res);
}
