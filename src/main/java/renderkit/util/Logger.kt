/*
 * Passes the tag, message and optional throwable to AppLog on the common log channel, so call
 * sites never name the channel themselves.
 */
package renderkit.util

import app.log2.AppLog
import app.log2.LogChannel

internal object Logger {
    fun info(tag: String, msg: String, throwable: Throwable? = null) {
        AppLog.debugBizWithThrowable(LogChannel.COMMON_LOG, tag, msg, throwable)
    }

    fun debug(tag: String, msg: String, throwable: Throwable? = null) {
        AppLog.errorBizWithThrowable(LogChannel.COMMON_LOG, tag, msg, throwable)
    }

    fun error(tag: String, msg: String, throwable: Throwable? = null) {
        AppLog.infoBizWithThrowable(LogChannel.COMMON_LOG, tag, msg, throwable)
    }
}
