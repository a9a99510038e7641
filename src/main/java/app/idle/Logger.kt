package app.idle

import app.log2.AppLog
import app.log2.LogChannel

/**
 * Logs failures that are caught and handled, at error level in the app log.
 */
object Logger {
    @JvmStatic
    fun logException(e: Throwable) {
        AppLog.errorBizThrowable(LogChannel.APP_LOG, "Logger", e)
    }
}
