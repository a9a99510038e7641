/*
 * Static logging helpers; both methods pass tag, message and throwable unchanged to
 * AppLog.debugBizWithThrowable on LogChannel.COMMON_LOG.
 */
package app.keyboard2

import app.log2.AppLog
import app.log2.LogChannel

object LogUtil {
    @JvmStatic
    fun log(tag: String, msg: String, throwable: Throwable? = null) {
        AppLog.debugBizWithThrowable(LogChannel.COMMON_LOG, tag, msg, throwable)
    }

    @JvmStatic
    fun logWithThrowable(tag: String, msg: String = "", throwable: Throwable) {
        AppLog.debugBizWithThrowable(LogChannel.COMMON_LOG, tag, msg, throwable)
    }
}
