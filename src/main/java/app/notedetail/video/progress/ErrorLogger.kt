/*
 * Sends a throwable to the app error log under one fixed tag.
 */
package app.notedetail.video.progress

import app.log2.AppLog

internal object ErrorLogger {

    fun logError(error: Throwable) {
        AppLog.errorAppThrowable("tryShowLoading", error)
    }
}
