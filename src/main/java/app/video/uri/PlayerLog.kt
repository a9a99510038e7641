package app.video.uri

import android.util.Log

/**
 * The video player's log, by level; "notice" marks what is worth a look, "assert" what must not
 * happen.
 */
object PlayerLog {

    @JvmStatic
    fun logVerbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun logDebug(tag: String, msg: String) = debug(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String) = info(tag, msg)

    @JvmStatic
    fun notice(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun logNotice(tag: String, msg: String) = notice(tag, msg)

    @JvmStatic
    fun logAssert(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
