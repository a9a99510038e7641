/*
 * Declares native methods for a network-stack query and for AES and DES byte-array transforms
 * keyed by a string.
 */
package com.tencent.msdk.dns.base.jni;

public final class Jni {
    public static native int getNetworkStack();
    public static native byte[] aesCrypt(byte[] content, String key, int cipherFlag);
    public static native byte[] desCrypt(byte[] content, String key, int cipherFlag);
}
