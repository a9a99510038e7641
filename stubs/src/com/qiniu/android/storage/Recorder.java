// Stand-in for the Qiniu Android SDK's com.qiniu.android.storage.Recorder (the SDK is served by no registry): keeps uploads' progress
// records by key.
package com.qiniu.android.storage;

public interface Recorder {
    void set(String key, byte[] data);

    byte[] get(String key);

    void del(String key);
}
