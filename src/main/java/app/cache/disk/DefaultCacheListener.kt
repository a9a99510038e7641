/*
 * Logs each disk-cache event to the common channel under one tag: puts, hits and misses at debug
 * level, errors with their exception, evictions at info.
 */
package app.cache.disk

import app.log2.AppLog
import app.log2.LogChannel
import resource.cache.DiskCache

/**
 * Writes the events of the disk caches to the app log.
 */
object DefaultCacheListener : DiskCache.CacheListener {
    private const val TAG = "DiskCache"

    override fun onPut(key: String) = AppLog.debugBiz(LogChannel.COMMON_LOG, TAG, "put $key")

    override fun onHit(key: String) = AppLog.debugBiz(LogChannel.COMMON_LOG, TAG, "hit $key")

    override fun onMiss(key: String) = AppLog.debugBiz(LogChannel.COMMON_LOG, TAG, "miss $key")

    override fun onError(message: String, e: Exception) =
        AppLog.errorBizWithThrowable(LogChannel.COMMON_LOG, TAG, message, e)

    /**
     * Not part of the cache listener; the disk cache manager's trim calls it for each entry it
     * deletes.
     */
    fun onEvicted(name: String) = AppLog.infoBiz(LogChannel.COMMON_LOG, TAG, "evicted $name")
}
