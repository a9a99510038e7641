/*
 * Static Base64 shortcuts that delegate decoding and encoding to the decoder and encoder supplied
 * by ExecutorProvider.
 */
package com.lorvodex.shield.http;

import app.common.shield.init.ExecutorProvider;

@Deprecated
public class Base64Helper {

    public static byte[] decode(String str) {
        return ExecutorProvider.decoder().decode(str);
    }

    public static String encodeToString(byte[] bytes) {
        return ExecutorProvider.encoder().encodeToString(bytes);
    }
}
