// Stand-in for the Qiniu Android SDK's com.qiniu.android.storage.UpProgressHandler (the SDK is served by no registry).
package com.qiniu.android.storage;

public interface UpProgressHandler {
    /** The share of key's bytes sent, from 0 to 1. */
    void progress(String key, double percent);
}
