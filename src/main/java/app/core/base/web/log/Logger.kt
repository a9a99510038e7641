/*
 * Thin wrappers over AppLog: debug takes any tag, while e always logs under WebBridge.
 */
package app.core.base.web.log

import app.log2.AppLog

/**
 * The web bridges' error log.
 */
object Logger {
    private const val TAG = "WebBridge"

    @JvmStatic
    fun debug(tag: String, message: String) {
        AppLog.debugApp(tag, message)
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        AppLog.errorAppThrowable(TAG, throwable)
    }
}
