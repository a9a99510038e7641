// Stand-in for the Qiniu Android SDK's com.qiniu.android.storage.UpCancellationSignal (the SDK is served by no registry).
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
