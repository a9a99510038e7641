package app.core.controller

import android.util.Log

/**
 * Writes the attach and detach steps of the controller tree to the debug log.
 */
object Logger {

    val instance: Logger
        get() = this

    fun log(msg: String) {
        Log.d("Controller", msg)
    }
}
