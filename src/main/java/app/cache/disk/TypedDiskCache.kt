/*
 * Turns a byte-based DiskCache into a typed Cache by running values through a Serializer on put
 * and get. Puts, hits, misses and serialization errors are reported to the disk cache's listener.
 * Every public method is synchronized on the instance.
 */
package app.cache.disk

import java.io.IOException
import resource.cache.Cache
import resource.cache.DiskCache
import resource.cache.Serializer

/**
 * 一个带泛型支持的 DiskCache
 * 使用 Serializer 对象序列化和反序列化对象
 */
@PublishedApi
internal class TypedDiskCache<T : Any>(
        private val diskCache: DiskCache,
        private val typeConverter: Serializer<T>)
    : Cache<T> {

    /**
     * Errors go to the wrapped cache's listener instead of being thrown.
     */
    private fun logError(message: String, e: Exception) {
        diskCache.cacheListener.onError(message, e)
    }

    @Synchronized
    override fun put(key: String, value: T) {
        // onPut fires only after a successful write; a failure in serialize or put is logged and
        // swallowed.
        try {
            val bytes = typeConverter.serialize(value)
            diskCache.put(key, bytes)
            diskCache.cacheListener.onPut(key)
        } catch (e: Exception) {
            logError("an error occurs when serialize data", e)
        }
    }

    @Synchronized
    override fun contains(key: String): Boolean {
        // Any Throwable from the disk cache reads as absent.
        return try {
            diskCache.contains(key)
        } catch (e: Throwable) {
            false
        }
    }

    @Synchronized
    @Throws(IOException::class)
    override fun get(key: String): T? {
        var value: T? = null
        if (contains(key)) {
            // This read sits outside the try, so an IOException from it reaches the caller.
            val bytes = diskCache.get(key)
            // An empty byte array counts as a miss without calling the serializer.
            if (bytes.isNotEmpty()) {
                try {
                    value = typeConverter.deserialize(bytes)
                } catch (e: Exception) {
                    logError("an error occurs when deserialize bytes to object", e)
                }
            }
        }
        // A failed deserialize also ends up here as a miss, after onError.
        if (value != null) {
            diskCache.cacheListener.onHit(key)
        } else {
            diskCache.cacheListener.onMiss(key)
        }
        return value
    }

    @Synchronized
    override fun remove(key: String): Boolean {
        return try {
            diskCache.remove(key)
        } catch (e: Throwable) {
            false
        }
    }

}
