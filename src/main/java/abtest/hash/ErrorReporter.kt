package abtest.hash

import app.log2.AppLog

/**
 * Reports the failures of the experiment store (fetches, unreadable stored values) to the app log.
 */
object ErrorReporter {
    private const val TAG = "AbTest"

    fun report(e: Throwable) {
        AppLog.errorAppWithThrowable(TAG, e.message ?: e.javaClass.name, e)
    }
}
