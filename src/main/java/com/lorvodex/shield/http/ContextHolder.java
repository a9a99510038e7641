/*
 * Process-wide mutable settings shared through public static fields: the context, device id, app
 * id, and flags for experiments and Java-side logging.
 */
package com.lorvodex.shield.http;

import android.annotation.SuppressLint;
import android.content.Context;

public class ContextHolder {
    @SuppressLint("StaticFieldLeak")
    public static Context sContext;
    public static String sDeviceId;
    public static boolean sExperiment = false;

    /**
     * 标识是否开启java 层日志
     */
    public static boolean sJavaLogAble = false;

    public static int sAppId;
}
