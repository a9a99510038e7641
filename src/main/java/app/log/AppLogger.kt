/*
 * Sends debug, info, warn and error messages to AppLog through its throwable-taking calls on the
 * COMMON_LOG channel, so callers give only a tag, a message and an optional throwable.
 */
package app.log

import app.log2.AppLog
import app.log2.LogChannel

object AppLogger {

    /**
     * The throwable defaults to null, so a two-argument call still goes through the WithThrowable
     * method.
     */
    fun debug(
        tag: String,
        msg: String,
        throwable: Throwable? = null
    ) {
        AppLog.debugBizWithThrowable(LogChannel.COMMON_LOG, tag, msg, throwable)
    }

    fun info(
        tag: String,
        msg: String,
        throwable: Throwable? = null
    ) {
        AppLog.infoBizWithThrowable(LogChannel.COMMON_LOG, tag, msg, throwable)
    }

    fun warn(
        tag: String,
        msg: String,
        throwable: Throwable? = null
    ) {
        AppLog.warnBizWithThrowable(LogChannel.COMMON_LOG, tag, msg, throwable)
    }

    fun error(
        tag: String,
        msg: String,
        throwable: Throwable? = null
    ) {
        AppLog.errorBizWithThrowable(LogChannel.COMMON_LOG, tag, msg, throwable)
    }
}
