/*
 * Resizes, inspects and instruments Fresco's in-memory bitmap and encoded-image caches at run
 * time, and feeds pipeline cache events into per-URI load records. tryInitCacheField must run
 * first: it looks up, by reflection, the params field of LruCountingMemoryCache and the two size
 * fields of MemoryCacheParams, clears their final flag and keeps the Field objects in this
 * object's volatile properties. The set and restore methods then use those fields on the live
 * params of the cache fetched from ImagePipelineFactory: they remember the old limit in megabytes,
 * write the new one and empty the cache. The stats tracker passes callbacks for DETAIL images to
 * the BitmapLoadInfo found by URI, along with a size snapshot of both caches.
 */
package app.fresco.cache3

import app.fresco.cache2.FrescoCacheConfig
import image.log.Logger
import app.zentadex.BitmapLoadInfo
import app.zentadex.ImageType
import app.zentadex.PerformanceManager
import com.facebook.cache.common.CacheKey
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.cache.LruCountingMemoryCache
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.image.CloseableImage
import app.fresco.cache3.ReflectUtils.setFieldValue
import app.fresco.cache3.UriUtils.formatBytes
import java.lang.reflect.Field
import java.lang.reflect.Modifier

internal object FrescoCacheUtils {
    /**
     * Previous limits in whole megabytes, saved by the setters before they overwrite the limit; -1
     * means no limit has been saved yet.
     */
    var mLastBitmapMemoryCacheSize = -1
    var mLastEncodedMemoryCacheSize = -1
    /**
     * Becomes true once tryInitCacheField has found the accessFlags, params and maxCacheSize
     * fields; while false, the next call retries the lookup.
     */
    @Volatile
    var mHasFieldInit = false
    @Volatile
    var mModifersField: Field? = null
    @Volatile
    var mMemoryCacheParamsField: Field? = null
    @Volatile
    var mMaxCacheSizeField: Field? = null
    @Volatile
    var mMaxEvictionQueueSizeField: Field? = null

    @Synchronized
    fun setBitmapMemoryCacheSize(cacheSize: Int) {
        val curTime = System.nanoTime()
        Logger.logDebug("FrescoCacheUtils.setBitmapMemoryCacheSize(), cacheSize = $cacheSize")
        // Without a prior successful tryInitCacheField the fields are null and the call only logs.
        // A negative size is also refused, which makes restoring before any set (saved value -1) a
        // no-op.
        if (mMaxCacheSizeField == null || mMemoryCacheParamsField == null || mMaxEvictionQueueSizeField == null || cacheSize < 0) {
            Logger.printException("FrescoCacheUtils.setBitmapMemoryCacheSize(), mMaxCacheSizeField == null || cacheSize < 0 is true")
            return
        }
        try {
            // The field is declared on LruCountingMemoryCache, so Field.get throws if the current
            // cache instance is not of that class; the catch below then logs it and nothing
            // changes.
            val params = mMemoryCacheParamsField!![bitmapMemoryCache] as MemoryCacheParams
            // Integer division in megabytes, e.g. 52428800 bytes / 1048576 = 50; any remainder
            // below 1 MB is lost when the value is restored.
            mLastBitmapMemoryCacheSize = params.maxCacheSize / (1024 * 1024)
            // cacheSize is in megabytes, converted with Int arithmetic, so it must stay below 2048
            // for the byte count to remain positive (e.g. 64 → 67108864).
            mMaxCacheSizeField?.set(params, cacheSize * 1024 * 1024)
            // A size of 0 only zeroes the main limit and leaves the eviction-queue limit as it
            // was, unlike the encoded setter, which writes both unconditionally.
            if (cacheSize != 0) {
                mMaxEvictionQueueSizeField?.set(params, cacheSize * 1024 * 1024)
            }
            // Drops the current entries so the cache starts empty and refills under the new limit.
            bitmapMemoryCache.clear()
            Logger.logDebug(
                "FrescoCacheUtils.setBitmapMemoryCacheSize(), mLastBitmapMemoryCacheSize = " + mLastBitmapMemoryCacheSize
                        + ", bitmapMemoryCacheParams.maxCacheSize = " + formatBytes(params.maxCacheSize)
                        + ", spendTime = " + (System.nanoTime() - curTime) / 1000 + " 微秒"
            )
        } catch (e: Exception) {
            Logger.printException("FrescoCacheUtils.setBitmapMemoryCacheSize(), Exception: " + e.cause)
        }
    }

    @Synchronized
    fun setEncodedMemoryCacheSize(cacheSize: Int) {
        Logger.logDebug("FrescoCacheUtils.setEncodedMemoryCacheSize(), cacheSize = $cacheSize")
        val curTime = System.nanoTime()
        if (mMaxCacheSizeField == null || mMemoryCacheParamsField == null || mMaxEvictionQueueSizeField == null || cacheSize < 0) {
            Logger.printException("FrescoCacheUtils.setEncodedMemoryCacheSize(), mBitmapMemoryCacheParams == null || mMaxCacheSizeField == null || cacheSize < 0 is true")
            return
        }
        try {
            // Same flow as the bitmap setter, but on the encoded cache's own params object.
            val params = mMemoryCacheParamsField!![encodedMemoryCache] as MemoryCacheParams
            mLastEncodedMemoryCacheSize = params.maxCacheSize / (1024 * 1024)
            mMaxCacheSizeField?.set(params, cacheSize * 1024 * 1024)
            mMaxEvictionQueueSizeField?.set(params, cacheSize * 1024 * 1024)
            encodedMemoryCache.clear()
            Logger.logDebug(
                "FrescoCacheUtils.setBitmapMemoryCacheSize(), mLastBitmapMemoryCacheSize = " + mLastBitmapMemoryCacheSize
                        + ", encodedMemoryCacheParams.maxCacheSize = " + formatBytes(params.maxCacheSize)
                        + ", spendTime = " + (System.nanoTime() - curTime) / 1000 + " 微秒"
            )
        } catch (e: Exception) {
            Logger.printException("FrescoCacheUtils.setEncodedMemoryCacheSize(), Exception: " + e.cause)
        }
    }

    /**
     * Runs under the same object monitor as the setters. Each lookup is skipped when its field is
     * already cached, so a retry after a partial failure only repeats the missing lookups.
     */
    fun tryInitCacheField() {
        synchronized(this) {
            Logger.logDebug("FrescoCacheUtils.tryInitCacheField() start, mHasFieldInit = $mHasFieldInit")
            val curTime = System.nanoTime()
            if (!mHasFieldInit) {
                try {
                    if (mModifersField == null) {
                        // Reads the runtime's accessFlags field of Field itself; writing it is
                        // what lets a final field's modifier bits be changed below.
                        val field = Field::class.java.getDeclaredField("accessFlags")
                        // getDeclaredField throws NoSuchFieldException rather than returning null,
                        // so a missing field ends up in the catch block instead of this branch.
                        if (field == null) {
                            Logger.printException("FrescoCacheUtils.tryInitCacheField(), modifersField is null")
                            return
                        }
                        field.isAccessible = true
                        mModifersField = field
                    }
                    if (mMemoryCacheParamsField == null) {
                        val field = LruCountingMemoryCache::class.java.getDeclaredField("mMemoryCacheParams")
                        if (field == null) {
                            Logger.printException("FrescoCacheUtils.tryInitCacheField(), memoryCacheParamsField is null")
                            return
                        }
                        field.isAccessible = true
                        // Clear the final flag so the field can be written
                        mModifersField?.setInt(field, field.modifiers and Modifier.FINAL.inv())
                        mMemoryCacheParamsField = field
                    }
                    if (mMaxCacheSizeField == null) {
                        val field = MemoryCacheParams::class.java.getDeclaredField("maxCacheSize")
                        if (field == null) {
                            Logger.printException("FrescoCacheUtils.tryInitCacheField(), maxCacheSizeField is null")
                            return
                        }
                        // Here accessFlags is written before setAccessible; the params field above
                        // does it in the opposite order.
                        mModifersField?.setInt(field, field.modifiers and Modifier.FINAL.inv())
                        field.isAccessible = true
                        mMaxCacheSizeField = field
                    }
                    if (mMaxEvictionQueueSizeField == null) {
                        val field = MemoryCacheParams::class.java.getDeclaredField("maxEvictionQueueSize")
                        if (field == null) {
                            Logger.printException("FrescoCacheUtils.tryInitCacheField(), maxEvictionQueueSizeField is null")
                            return
                        }
                        mModifersField?.setInt(field, field.modifiers and Modifier.FINAL.inv())
                        field.isAccessible = true
                        mMaxEvictionQueueSizeField = field
                    }
                } catch (e: Exception) {
                    Logger.logException(
                        "FrescoCacheUtils.tryInitCacheField(), exception: cause = " + e.cause + ", message = " + e.message,
                        e
                    )
                    UriUtils.logThrowable(e)
                }
                // Only three fields decide success; on any exception the flag stays false and the
                // fields already found remain cached for the next attempt.
                mHasFieldInit =
                    !(mModifersField == null || mMemoryCacheParamsField == null || mMaxCacheSizeField == null)
                // Nanoseconds divided by 1000, so the logged spend time is in microseconds.
                val time = (System.nanoTime() - curTime) / 1000
                Logger.logDebug("FrescoCacheUtils.tryInitCacheField() end, mHasFieldInit = $mHasFieldInit, spendTime = $time 微秒")
            }
        }
    }

    /**
     * Uses wall-clock millis, so a clock change between start and now shifts the result; toInt
     * keeps only the low 32 bits of the difference.
     */
    object TimeUtils {
        /** ms from [startTime] to now. */
        fun elapsedSince(startTime: Long): Int = (System.currentTimeMillis() - startTime).toInt()
    }

    /**
     * Empties the bitmap cache without touching its limits.
     */
    fun trimBitmapCache() {
        bitmapMemoryCache.clear()
    }

    fun trimEncodedCache() {
        encodedMemoryCache.clear()
    }

    /**
     * Fetched from the factory on every access, not cached, so after hookBitmapCache it reflects
     * whatever the factory getter returns at that moment.
     */
    val bitmapMemoryCache: CountingMemoryCache<CacheKey, CloseableImage>
        get() {
            val loader = ImagePipelineFactory.getInstance()
            // Unchecked cast; the key and value types are only asserted here, not verified at run
            // time.
            return loader.getBitmapCountingMemoryCache() as CountingMemoryCache<CacheKey, CloseableImage>
        }

    val encodedMemoryCache: CountingMemoryCache<CacheKey, PooledByteBuffer>
        get() {
            val loader = ImagePipelineFactory.getInstance()
            return loader.getEncodedCountingMemoryCache() as CountingMemoryCache<CacheKey, PooledByteBuffer>
        }

    /**
     * Format is "[ size, count, evict size, evict count : same four for encoded ]"; each property
     * read calls ImagePipelineFactory.getInstance() again.
     */
    fun describeCacheStats(): String {
        return "[ " + formatBytes(bitmapMemoryCache.getSizeInBytes()) + ", " + bitmapMemoryCache.count + ", " +
                formatBytes(bitmapMemoryCache.getEvictionQueueSizeInBytes()) + ", " + bitmapMemoryCache.getEvictionQueueCount() + " : " +
                formatBytes(encodedMemoryCache.getSizeInBytes()) + ", " + encodedMemoryCache.count + ", " +
                formatBytes(encodedMemoryCache.getEvictionQueueSizeInBytes()) + ", " + encodedMemoryCache.getEvictionQueueCount() + " ]"
    }

    /**
     * Same bracketed layout as describeCacheStats, but with caller-supplied numbers and no
     * eviction-queue byte sizes.
     */
    fun formatCacheStats(
        totalBitmapCacheSize: Int, bitmapCacheCount: Int, bitmapCacheEvictCount: Int,
        totalEncodedImageCacheSize: Int, encodedImageCacheCount: Int, encodedImageCacheEvictCount: Int
    ): String {
        return "[ " + formatBytes(totalBitmapCacheSize) + ", " + bitmapCacheCount + ", " + bitmapCacheEvictCount +
                " : " + formatBytes(totalEncodedImageCacheSize) + ", " + encodedImageCacheCount + ", " + encodedImageCacheEvictCount + " ]"
    }

    fun getDecodedCacheSize(cacheKey: CacheKey): Int {
        try {
            // use closes the returned reference after the size is read, so the lookup does not
            // keep the entry held; an absent key or a null image gives -1.
            return bitmapMemoryCache[cacheKey]?.use { it.get()?.getSizeInBytes() } ?: -1
        } catch (e: Exception) {
            Logger.logDebug("-------------------------- FrescoCacheUtils, FrescoCacheUtils.getDecodedCacheSize(), Exception: " + e.message)
        }
        return -1
    }

    fun getEncodedCacheSize(cacheKey: CacheKey): Int {
        try {
            // Size of the pooled encoded bytes; -1 when the key is not in the encoded cache, which
            // callers treat as "not known yet".
            return encodedMemoryCache[cacheKey]?.use { it.get()?.size() } ?: -1
        } catch (e: Exception) {
            Logger.logDebug("-------------------------- FrescoCacheUtils, FrescoCacheUtils.getEncodedCacheSize(), Exception: " + e.message)
        }
        return -1
    }

    /**
     * Reapplies the megabytes saved by the last set. That set call then saves the current limit,
     * so two restores in a row swap back and forth.
     */
    fun restoreLastBitmapMemoryCacheSize() {
        Logger.logDebug("FrescoCacheUtils.restoreLastBitmapMemoryCacheSize()")
        setBitmapMemoryCacheSize(mLastBitmapMemoryCacheSize)
    }

    fun restoreLastEncodedMemoryCacheSize() {
        Logger.logDebug("FrescoCacheUtils.restoreLastEncodedMemoryCacheSize()")
        setEncodedMemoryCacheSize(mLastEncodedMemoryCacheSize)
    }

    /**
     * Wraps the current bitmap cache in DebugCountingMemoryCache and writes it into the factory's
     * private field; callers must handle IllegalAccessException.
     */
    @Throws(IllegalAccessException::class)
    fun hookBitmapCache() {
        val cache = DebugCountingMemoryCache(bitmapMemoryCache)
        val loader = ImagePipelineFactory.getInstance()
        setFieldValue(loader, "mBitmapCountingMemoryCache", cache)
    }

    /**
     * Same as hookBitmapCache, for the factory's encoded counting cache.
     */
    @Throws(IllegalAccessException::class)
    fun hookEncodedCache() {
        val cache = DebugCountingMemoryCache(encodedMemoryCache)
        val loader = ImagePipelineFactory.getInstance()
        setFieldValue(loader, "mEncodedCountingMemoryCache", cache)
    }

    /**
     * With a safe call Kotlin skips evaluating the argument when bitmapLoadInfo is null, so the
     * cache snapshot is built only when there is a record to append to.
     */
    fun logFrescoInfo(hint: String, uriStr: String, bitmapLoadInfo: BitmapLoadInfo?, size: String = "") {
        if (size.isNotEmpty()) {
            bitmapLoadInfo?.appendLog("FrescoUtils, " + describeCacheStats() + ", hint = " + hint + ", size = " + size)
        } else {
            bitmapLoadInfo?.appendLog("FrescoUtils, " + describeCacheStats() + ", hint = " + hint)
        }
    }

    /**
     * Every callback below acts only when FrescoCacheConfig params are initialized and the current
     * image type is DETAIL; the one exception is the second half of onMemoryCacheHit.
     */
    val imageCacheStatsTracker: ImageCacheStatsTracker =
        object : ImageCacheStatsTracker {
            // Events are recorded against the load record found by the key's URI string; keys with
            // no record are ignored.
            override fun onStagingAreaHit(cacheKey: CacheKey) {
                if (FrescoCacheConfig.isFrescoCacheParamsInitialized() &&
                    FrescoCacheConfig.frescoCacheParams.imageType === ImageType.DETAIL
                ) {
                    PerformanceManager.getBitmapLoadInfoByUri(cacheKey.uriString)?.recordEvent("onStagingAreaHit")
                }
            }

            override fun onDiskCacheGetFail(cacheKey: CacheKey) {
                if (FrescoCacheConfig.isFrescoCacheParamsInitialized() &&
                    FrescoCacheConfig.frescoCacheParams.imageType === ImageType.DETAIL
                ) {
                    PerformanceManager.getBitmapLoadInfoByUri(cacheKey.uriString)?.recordEvent("onDiskCacheGetFail")
                }
            }

            override fun onStagingAreaMiss(cacheKey: CacheKey) {
                if (FrescoCacheConfig.isFrescoCacheParamsInitialized() &&
                    FrescoCacheConfig.frescoCacheParams.imageType === ImageType.DETAIL
                ) {
                    PerformanceManager.getBitmapLoadInfoByUri(cacheKey.uriString)?.recordEvent("onStagingAreaMiss")
                }
            }

            // 解码缓存【命中】
            override fun onBitmapCacheHit(cacheKey: CacheKey) {
                // The guard comes first because frescoCacheParams is read only after
                // isFrescoCacheParamsInitialized returns true.
                if (FrescoCacheConfig.isFrescoCacheParamsInitialized() &&
                    FrescoCacheConfig.frescoCacheParams.imageType === ImageType.DETAIL
                ) {
                    val uriStr = cacheKey.uriString
                    val loadInfo = PerformanceManager.getBitmapLoadInfoByUri(uriStr)
                    loadInfo?.run {
                        recordCacheKey(cacheKey)
                        recordEvent("onBitmapCacheHit")
                        FrescoCacheUtils.logFrescoInfo("解码缓存【命中】", uriStr, this)
                        // -1 marks an unknown encoded size. It is filled on a bitmap hit if the
                        // encoded cache still holds the key; otherwise it stays -1 and a later hit
                        // can retry.
                        if (encodedSize == -1) {
                            encodedSize = getEncodedCacheSize(cacheKey)
                        }
                    }
                }
            }

            // 加入解码缓存
            override fun onBitmapCachePut(cacheKey: CacheKey) {
                if (FrescoCacheConfig.isFrescoCacheParamsInitialized() &&
                    FrescoCacheConfig.frescoCacheParams.imageType === ImageType.DETAIL
                ) {
                    val uriStr = cacheKey.uriString
                    val loadInfo = PerformanceManager.getBitmapLoadInfoByUri(uriStr)
                    // Only the key is recorded here, not an event, unlike the other put callback.
                    loadInfo?.recordCacheKey(cacheKey)
                    FrescoCacheUtils.logFrescoInfo("添加解码缓存", uriStr, loadInfo)
                }
            }

            // 编码缓存【未命中】
            override fun onMemoryCacheMiss(cacheKey: CacheKey) {
                if (FrescoCacheConfig.isFrescoCacheParamsInitialized() &&
                    FrescoCacheConfig.frescoCacheParams.imageType === ImageType.DETAIL
                ) {
                    val uriStr = cacheKey.uriString
                    val loadInfo = PerformanceManager.getBitmapLoadInfoByUri(uriStr)
                    loadInfo?.recordEvent("onMemoryCacheMiss")
                    FrescoCacheUtils.logFrescoInfo("编码缓存EncodedImage【未命中】", uriStr, loadInfo)
                }
            }

            // 编码缓存【命中】
            override fun onMemoryCacheHit(cacheKey: CacheKey) {
                if (FrescoCacheConfig.isFrescoCacheParamsInitialized() &&
                    FrescoCacheConfig.frescoCacheParams.imageType === ImageType.DETAIL
                ) {
                    val uriStr = cacheKey.uriString
                    val loadInfo = PerformanceManager.getBitmapLoadInfoByUri(uriStr)
                    loadInfo?.recordEvent("onMemoryCacheHit")
                    FrescoCacheUtils.logFrescoInfo("编码缓存EncodedImage【命中】", uriStr, loadInfo)
                }
                // 进来这里说明是编码缓存命中，直接取得编码缓存大小
                val uriStr = cacheKey.uriString
                val loadInfo = PerformanceManager.getBitmapLoadInfoByUri(uriStr)
                if (loadInfo != null && loadInfo.encodedSize == -1) {
                    loadInfo.run {
                        recordCacheKey(cacheKey)
                        encodedSize = getEncodedCacheSize(cacheKey)
                    }
                }
            }

            override fun onDiskCachePut(cacheKey: CacheKey) {
                if (FrescoCacheConfig.isFrescoCacheParamsInitialized() &&
                    FrescoCacheConfig.frescoCacheParams.imageType === ImageType.DETAIL
                ) {
                    PerformanceManager.getBitmapLoadInfoByUri(cacheKey.uriString)?.recordEvent("onDiskCachePut")
                }
            }

            override fun onDiskCacheHit(cacheKey: CacheKey) {
                if (FrescoCacheConfig.isFrescoCacheParamsInitialized() &&
                    FrescoCacheConfig.frescoCacheParams.imageType === ImageType.DETAIL
                ) {
                    PerformanceManager.getBitmapLoadInfoByUri(cacheKey.uriString)?.recordEvent("onDiskCacheHit")
                }
            }

            // Registration callbacks are accepted but ignored; the caches are always reached
            // through ImagePipelineFactory instead.
            override fun registerEncodedMemoryCache(imageInfo: MemoryCache<*, *>) {}
            override fun registerBitmapMemoryCache(imageInfo: MemoryCache<*, *>) {}
            override fun onMemoryCachePut(cacheKey: CacheKey) {
                if (FrescoCacheConfig.isFrescoCacheParamsInitialized() &&
                    FrescoCacheConfig.frescoCacheParams.imageType === ImageType.DETAIL
                ) {
                    val uriStr = cacheKey.uriString
                    val loadInfo = PerformanceManager.getBitmapLoadInfoByUri(uriStr)
                    // Records the event before the key, then logs even when no load record exists,
                    // since logFrescoInfo tolerates a null record.
                    loadInfo?.run {
                        recordEvent("onMemoryCachePut")
                        recordCacheKey(cacheKey)
                    }
                    FrescoCacheUtils.logFrescoInfo("添加编码缓存EncodedImage", uriStr, loadInfo)
                }
            }

            override fun onDiskCacheMiss(cacheKey: CacheKey) {
                if (FrescoCacheConfig.isFrescoCacheParamsInitialized() &&
                    FrescoCacheConfig.frescoCacheParams.imageType === ImageType.DETAIL
                ) {
                    PerformanceManager.getBitmapLoadInfoByUri(cacheKey.uriString)?.recordEvent("onDiskCacheMiss")
                }
            }

            // Bitmap misses are not recorded; a miss shows up later as an encoded hit or miss
            // event.
            override fun onBitmapCacheMiss(cacheKey: CacheKey) {}
        }
}
