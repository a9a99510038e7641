package resource.cache

/**
 * Result of fetching a value, tagged with the [DataSource] it came from.
 */
sealed class FetchResult<out T> {
    /**
     * Every result, including an error, records which tier produced it.
     */
    abstract val source: DataSource

    enum class DataSource { MEMORY, DISK, REMOTE }

    data class Data<T>(
        val data: T,
        override val source: DataSource
    ) : FetchResult<T>()

    /**
     * Error is typed as Nothing, so it fits any FetchResult of T.
     */
    data class Error(
        val throwable: Throwable,
        override val source: DataSource
    ) : FetchResult<Nothing>()
}
