/*
 * Posts work to one Handler bound to the looper from LightKits.mainLooper(). Only when
 * XYUtilsCenter.isDebug is set, it logs messages or formatted stack traces through postInfo,
 * tagged "Async-" plus the class's simple name.
 */
package app.threadinfo.async

import android.os.Handler
import com.lorvodex.utils.XYUtilsCenter
import xy.async.log.LightKits
import app.core.utils.thread.log.postInfo

object AsyncHandler {
    /**
     * Every post and removal below goes through this single handler, so removeAllCallbacks clears
     * pending work posted by any of these methods.
     */
    private val handler = Handler(LightKits.mainLooper())

    @JvmStatic
    fun logAsync(clazz : Class<*>, info: String) {
        if (XYUtilsCenter.isDebug) {
            postInfo(clazz, info, "Async-" + clazz.simpleName)
        }
    }

    @JvmStatic
    fun logThrowable(clazz: Class<*>, throwable: Throwable) {
        if (XYUtilsCenter.isDebug) {
            postInfo(
                clazz,
                ProcFileReader.formatStackTrace(throwable.stackTrace),
                "Async-" + clazz.simpleName
            )
        }
    }

    @JvmStatic
    fun post(block: () -> Unit): Boolean {
        return handler.post(block)
    }

    @JvmStatic
    fun postRunnable(runnable: Runnable): Boolean {
        return handler.post(runnable)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean {
        return handler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun removeAllCallbacks() {
        // A null token makes Handler remove every pending callback and message on it.
        handler.removeCallbacksAndMessages(null)
    }

    @JvmStatic
    fun removeCallback(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
