// Stand-in for the Qiniu Android SDK's com.qiniu.android.http.Dns (the SDK is served by no registry): a custom host lookup.
package com.qiniu.android.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface Dns {
    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
