package app.cache.storage

import app.log2.AppLog

/**
 * Writes the failures of the storage checks to the app log.
 */
object StorageLogger {
    private const val TAG = "StorageHint"

    fun logError(throwable: Throwable) {
        AppLog.errorAppWithThrowable(TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }
}
