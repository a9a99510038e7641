package resource.cache

import androidx.annotation.WorkerThread
import app.keyboard.StorageDirs
import java.io.File
import java.io.IOException
import java.util.Locale
import okio.buffer
import okio.sink
import okio.source
import app.cache.disk.DefaultCacheListener
import xy.utils.device.HashUtils
import com.jakewharton.disklrucache.DiskLruCache

/**
 * A disk cache backed by a DiskLruCache, storing entries under MD5-hashed keys.
 */
class DiskCache internal constructor(
    private val cacheFile: File,
    private val versionCode: Int,
    private val maxSizeInBytes: Long,
    internal val cacheListener: CacheListener
) {
    companion object {
        private const val VERSION_CODE = 101
        private const val ENTRY_COUNT = 1
        private const val DISK_CACHE_INDEX = 0
        private const val DEFAULT_DISK_CACHE_SIZE = 5 * 1024 * 1024L // 5MB

        /**
         * Volatile makes the assigned instance visible to threads that read the field.
         */
        @Volatile
        private var instance: DiskCache? = null

        /**
         * Creates a filesystem-safe MD5 hash from any arbitrary string.
         */
        @JvmStatic
        private fun hashKey(key: String): String = HashUtils.md5(key).lowercase(Locale.US)

        /**
         * The default cache holds at most 5 MB (5 * 1024 * 1024 = 5242880 bytes) under the
         * typecache directory.
         */
        private fun createDefaultCache(): DiskCache {
            return DiskCache(
                cacheFile = StorageDirs.getDir("typecache"),
                versionCode = VERSION_CODE,
                maxSizeInBytes = DEFAULT_DISK_CACHE_SIZE,
                cacheListener = DefaultCacheListener
            )
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): DiskCache {
            // The lookup and assignment run under the class lock, so concurrent first calls share
            // one instance.
            return instance ?: createDefaultCache().apply {
                instance = this
            }
        }
    }

    /**
     * Callbacks for cache events.
     */
    interface CacheListener {
        fun onPut(key: String)
        fun onHit(key: String)
        fun onMiss(key: String)
        fun onError(message: String, e: Exception)
    }

    private var useDiskCache = false
    private lateinit var diskLruCache: DiskLruCache


    /**
     * A failed open is swallowed; every method then acts as an empty cache instead of throwing.
     */
    init {
        try {
            // Try to open the DiskLruCache.
            diskLruCache = DiskLruCache.open(
                cacheFile,
                versionCode,
                ENTRY_COUNT,
                maxSizeInBytes
            )

            // If successful, we can use the disk cache for the rest of the session.
            useDiskCache = true
        } catch (exception: Exception) {
            // With this false, diskLruCache stays uninitialized, so every access must check
            // useDiskCache first.
            useDiskCache = false
        }
    }

    /**
     * Close the opened DiskLruCache object.
     */
    @WorkerThread
    @Synchronized
    @Throws(IOException::class)
    fun close() {
        if (useDiskCache) {
            diskLruCache.close()
        }
    }

    /**
     * Check if a given key exists in the cache.
     *
     * @param key Key to use to hash when trying to retrieve the file
     *
     * @return true if an entry exists for the key, false otherwise
     */
    @WorkerThread
    @Synchronized
    @Throws(IOException::class)
    operator fun contains(key: String): Boolean {
        if (!useDiskCache) {
            return false
        }
        // Raw keys are never stored; the same key always maps to the same lowercase MD5 name.
        val hashedKey = hashKey(key)
        return diskLruCache.get(hashedKey)?.use { true } ?: false
    }

    /**
     * Retrieves content from the cache and returns a byte array with the content read.
     * If the content was not found, the byte array is empty.
     *
     * @param key Key to use to hash when trying to retrieve the file
     *
     * @return byte array with the content retrieved
     */
    @WorkerThread
    @Synchronized
    @Throws(IOException::class)
    operator fun get(key: String): ByteArray {
        if (!useDiskCache) {
            return ByteArray(0)
        }
        val hashedKey = hashKey(key)
        val snapshot = diskLruCache.get(hashedKey)
        // A missing entry and a stored empty array both yield zero bytes, so callers cannot tell
        // them apart.
        return snapshot?.let {
            // Entries have one value each (ENTRY_COUNT is 1), so index 0 is always the data
            // stream.
            it.getInputStream(DISK_CACHE_INDEX).source().buffer().use { reader ->
                reader.readByteArray()
            }
        } ?: ByteArray(0)
    }

    /**
     * Remove a record from the disk cache with the specific key.
     *
     * @param key Key to use to delete the file
     *
     * @return true if deleted, false if the index didn't exist
     */
    @WorkerThread
    @Synchronized
    @Throws(IOException::class)
    fun remove(key: String): Boolean {
        if (!useDiskCache) {
            return false
        }
        val hashedKey = hashKey(key)
        return diskLruCache.remove(hashedKey)
    }

    /**
     * @return the size in bytes of the disk cache
     */
    @Synchronized
    fun size(): Long {
        if (!useDiskCache) {
            return 0
        }
        return diskLruCache.size()
    }

    /**
     * Add bytes to the disk cache using the specific key and update the cache.
     *
     * @param key Key of the index to write to disk
     * @param data The bytes to write on disk
     */
    @WorkerThread
    @Synchronized
    @Throws(IOException::class)
    fun put(key: String, data: ByteArray) {
        if (!useDiskCache) {
            return
        }
        val hashedKey = hashKey(key)
        // A null editor means no edit could be started for this key, and the write is skipped
        // without error.
        val editor: DiskLruCache.Editor? = diskLruCache.edit(hashedKey)
        editor?.let {
            it.newOutputStream(DISK_CACHE_INDEX).sink().buffer().use { writer ->
                writer.write(data)
            }
            // The edit is finished after use has flushed and closed the sink.
            it.commit()
        }
    }
}
