package xy.utils.log

import app.log2.AppLog
import threadpool.LightHelper

/**
 * The thread pools' log: task facts read through LightHelper, lines written to the app log.
 */
private const val TAG = "ThreadPool"

fun Runnable.getCreateTime(): Long = LightHelper.getCreateTimeMillis(this)

fun Runnable.getExtra(): Map<String, String>? = LightHelper.getRunnableExtras(this)

fun Runnable.getRunnableName(): String? = LightHelper.getRunnableName(this)

fun Runnable.getThreadPriorityName(): String? = LightHelper.getPriorityName(this)

fun Thread.getThreadStateName(): String = state.name

fun postInfo(message: String) {
    AppLog.infoApp(TAG, message)
}

fun postError(message: String = "", throwable: Throwable? = null) {
    AppLog.errorAppWithThrowable(TAG, message, throwable)
}
