// Stand-in for the Tencent COS SDK's com.tencent.cos.xml.listener.CosXmlProgressListener (the SDK is
// served by no registry): bytes sent of the whole.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
