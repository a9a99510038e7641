// Stand-in for the Qiniu Android SDK's com.qiniu.android.common.Zone (the SDK is served by no registry): where uploads go.
package com.qiniu.android.common;

public abstract class Zone {
    /** The upload hosts, tried in order. */
    public abstract String[] upHosts();
}
