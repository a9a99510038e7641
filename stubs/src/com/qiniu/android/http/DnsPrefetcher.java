// Stand-in for the Qiniu Android SDK's com.qiniu.android.http.DnsPrefetcher (the SDK is served by no registry): the lookup the uploads
// ask first for a host's addresses; with none set, or one that fails, the system's DNS answers.
package com.qiniu.android.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public class DnsPrefetcher {
    private static final DnsPrefetcher INSTANCE = new DnsPrefetcher();
    private volatile Dns custom;

    public static DnsPrefetcher getDnsPrefetcher() {
        return INSTANCE;
    }

    public boolean dnsPreByCustom(Dns dns) {
        custom = dns;
        return dns != null;
    }

    /** The custom lookup's first address for the host, else null. */
    public String lookup(String hostname) {
        Dns dns = custom;
        if (dns == null) {
            return null;
        }
        try {
            List<InetAddress> addresses = dns.lookup(hostname);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
