package xy.utils.common.log.report

import app.log2.AppLog
import app.log2.LogChannel

/**
 * Logs an error under [tag]. With [report] it goes to the common channel, which is kept with the
 * business logs; otherwise to the app log.
 */
fun postError(message: String?, throwable: Throwable?, tag: String, report: Boolean = false) {
    if (report) {
        AppLog.errorBizWithThrowable(LogChannel.COMMON_LOG, tag, message ?: "", throwable)
    } else {
        AppLog.errorAppWithThrowable(tag, message ?: "", throwable)
    }
}

fun postMessage(message: String, throwable: Throwable?, tag: String) {
    AppLog.infoAppWithThrowable(tag, message, throwable)
}
