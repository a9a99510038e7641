package app.cache

/**
 * Runs one cache request at a time and reports through the async complete callback when it is done.
 */
interface CacheExecutor {
    fun execute(request: CacheRequest)

    fun setAsyncCompleteCallback(callback: () -> Unit)

    fun pause()

    fun stop()

    fun release()
}
