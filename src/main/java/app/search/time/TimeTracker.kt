package app.search.time

import app.log2.AppLog

/**
 * Logs the search page's stream errors.
 */
object TimeTracker {
    @JvmStatic
    fun e(throwable: Throwable) {
        AppLog.errorAppThrowable("Search", throwable)
    }
}
