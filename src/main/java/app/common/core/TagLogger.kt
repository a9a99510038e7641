package app.common.core

import android.util.Log

/**
 * The tag library's log: each level goes to the Android log under the caller's tag.
 */
object TagLogger {

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun errorWithError(tag: String, msg: String, error: Throwable) {
        Log.e(tag, msg, error)
    }

    @JvmStatic
    fun fatal(tag: String, msg: String) {
        Log.wtf(tag, msg)
    }
}
