// Stand-in for the Qiniu Android SDK's com.qiniu.android.common.FixedZone (the SDK is served by no registry): a zone of given hosts.
package com.qiniu.android.common;

public class FixedZone extends Zone {
    private final String[] hosts;

    public FixedZone(String[] hosts) {
        this.hosts = hosts;
    }

    @Override
    public String[] upHosts() {
        return hosts;
    }
}
