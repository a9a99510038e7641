/*
 * Writes debug and info messages to Android's log under the caller's tag.
 */
package skynet.log

import android.util.Log

/**
 * The network library's log.
 */
object Logger {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }
}
