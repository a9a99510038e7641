/*
 * Receives log messages with a cookie and a priority from the ANDROID_LOG constants, 1 for debug
 * up to 4 for error.
 */
package com.lorvodex.library.videoedit.callback;

public interface IXavLogListener {
    int ANDROID_LOG_DEBUG = 1;
    int ANDROID_LOG_INFO = 2;
    int ANDROID_LOG_WARNING = 3;
    int ANDROID_LOG_ERROR = 4;

    void notifyLogMsg(int priority, long cookie, String msg);
}
