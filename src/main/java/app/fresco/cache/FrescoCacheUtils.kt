/*
 * Derives Fresco memory cache limits in megabytes from heap headroom, the Android version and two
 * preset sizes, and wraps them in MemoryCacheParams for decoded bitmaps and encoded images. The
 * sizes are lazy and computed on first read by the debug init block or the params fields. Object
 * initializers run top to bottom, so FREE_SIZE and the presets must stay declared above anything
 * that reads them.
 */
package app.fresco.cache

import android.annotation.SuppressLint
import android.os.Build
import app.image.OptimizeHelper
import app.fresco.cache3.UriUtils
import image.log.Logger
import com.facebook.imagepipeline.cache.MemoryCacheParams
import kotlin.math.min
import xy.utils.device.BuildVersionCheck

object FrescoCacheUtils {

    private const val BASE_SIZE = 8

    private const val DEFAULT_MAX_BITMAP_CACHE_SIZE = 50
    private const val MAX_ENCODED_CACHE_SIZE = 20

    private const val DEFAULT_MAX_ENCODED_CACHE_SIZE = 5
    /**
     * Serves as the entry cap and, divided by 38, as the largest single entry: 380 * 1024 * 1024 /
     * 38 = 10485760 bytes, or 10 MB.
     */
    private const val MAX_CACHE_COUNT = 380

    val bitmap_memory_cache_size = 20

    val encoded_image_memory_cache_size = 5

    //可用内存（MB）
    val FREE_SIZE = ((Runtime.getRuntime().maxMemory()
        .toInt() - Runtime.getRuntime().totalMemory()
        .toInt()) + Runtime.getRuntime().freeMemory()
        .toInt()) / (1024 * 1024)

    /**
     * Lazy, so the value depends on the heap state when it is first read, which is normally during
     * object initialization.
     */
    val albumMaxBitmapCacheSize: Int by lazy { computeAlbumBitmapCacheSize() }

    private val maxBitmapCacheSize: Int by lazy { computeMaxBitmapCacheSize() }

    private val maxEncodedImageCacheSize: Int by lazy { computeMaxEncodedImageCacheSize() }

    init {
        if (BuildVersionCheck.isDebug()) {
            Logger.logDebug("FrescoCacheUtils, Runtime.getRuntime().totalMemory() = ${UriUtils.formatBytes(Runtime.getRuntime().totalMemory())}")
            Logger.logDebug("FrescoCacheUtils, Runtime.getRuntime().freeMemory() = ${UriUtils.formatBytes(Runtime.getRuntime().freeMemory())}")
            Logger.logDebug("FrescoCacheUtils, Runtime.getRuntime().maxMemory() = ${UriUtils.formatBytes(Runtime.getRuntime().maxMemory())}")
            Logger.logDebug("FrescoCacheUtils, use_fresco_threadpool_optimize = ${OptimizeHelper.getThreadpoolOptimize()}")
            Logger.logDebug("FrescoCacheUtils, bitmap_memory_cache_size = $bitmap_memory_cache_size")
            Logger.logDebug("FrescoCacheUtils, encoded_image_memory_cache_size = $encoded_image_memory_cache_size")
            Logger.logDebug("FrescoCacheUtils, albumMaxBitmapCacheSize = $albumMaxBitmapCacheSize")
            Logger.logDebug(
                "FrescoCacheUtils, maxBitmapCacheSize = $maxBitmapCacheSize"
            )
            Logger.logDebug("FrescoCacheUtils, maxEncodedImageCacheSize = ${UriUtils.formatMb(maxEncodedImageCacheSize)}")
        }
    }

    /**
     * Fresco reads these as total bytes, entry count, eviction-queue bytes, eviction-queue entries
     * and bytes per entry; with maxBitmapCacheSize 20 that gives 20 MB, 380 entries, a 20 MB queue
     * with no entry cap, and 10 MB per entry.
     */
    val bitmapCacheParams = MemoryCacheParams(
        maxBitmapCacheSize * 1024 * 1024,
        MAX_CACHE_COUNT,
        maxBitmapCacheSize * 1024 * 1024,
        Integer.MAX_VALUE,
        MAX_CACHE_COUNT * 1024 * 1024 / 38
    )

    val encodedImageCacheParams = MemoryCacheParams(
        maxEncodedImageCacheSize * 1024 * 1024,
        MAX_CACHE_COUNT,
        maxEncodedImageCacheSize * 1024 * 1024,
        Integer.MAX_VALUE,
        MAX_CACHE_COUNT * 1024 * 1024 / 38
    )

    @SuppressLint("NewApi")
    private fun computeAlbumBitmapCacheSize(): Int {
        // With 512 MB max heap, 100 MB total and 20 MB free, FREE_SIZE is 432 and this is 108; at
        // API 25 or lower that is capped to 80, and above API 25 the result is 130 whatever the
        // heap.
        val maxMemoryMb = maxOf(BASE_SIZE, FREE_SIZE / 4)

        //8.x及以上固定为130MB，否则最多80MB
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            130
        } else {
            min(maxMemoryMb, 80)
        }
    }

    @SuppressLint("NewApi")
    private fun computeMaxBitmapCacheSize(): Int {
        val maxMemoryMb = maxOf(BASE_SIZE, FREE_SIZE / 4)
        val cacheSize =
            if (bitmap_memory_cache_size > -1) {
            bitmap_memory_cache_size
        } else {
            DEFAULT_MAX_BITMAP_CACHE_SIZE
        }

        // With the preset of 20 and 108 MB of headroom, old versions get min(108, 20, 80) = 20;
        // newer versions take the preset unchanged.
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) min(min(maxMemoryMb, cacheSize),
            80) else cacheSize
    }

    private fun computeMaxEncodedImageCacheSize(): Int {

        var maxEncodedBitmapCacheSize: Int
        // Clamps the preset to at most 20 and maps negatives to 5, so the current preset of 5
        // passes through.
        maxEncodedBitmapCacheSize = when {
            encoded_image_memory_cache_size >= MAX_ENCODED_CACHE_SIZE -> {
                MAX_ENCODED_CACHE_SIZE
            }
            encoded_image_memory_cache_size < 0 -> {
                DEFAULT_MAX_ENCODED_CACHE_SIZE
            }
            else -> {
                encoded_image_memory_cache_size
            }
        }

        return maxEncodedBitmapCacheSize
    }
}
