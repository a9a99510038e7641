// Stand-in for the Tencent COS SDK's com.tencent.cos.xml.common.VersionInfo (the SDK is served by no
// registry): the SDK's name and version as its requests' user agent.
package com.tencent.cos.xml.common;

public final class VersionInfo {
    public static final String VERSION = "stand-in-1.0";

    public static String getUserAgent() {
        return "cos-android-sdk-" + VERSION;
    }
}
