package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.LruCache
import app.faster.fresco.local.LocalImageCache
import app.faster.fresco.task.BitmapSaveTask
import app.faster.fresco.task.TaskManager
import app.fresco.cache3.UriUtils
import bitmap.request.DecodeInfo
import bitmap.request.ImageRequestParams
import com.lorvodex.utils.XYUtilsCenter
import java.io.File

/**
 * The cache of resized images: bitmaps decoded for a request are kept in memory, and saved as
 * WebP files in the local image cache folder, so that a later request of the same size reads the
 * small file instead of decoding the original again.
 */
object CacheConfig {

    private const val CACHE_DIR_NAME = "local_image_cache"

    private val suffixes = setOf("jpg", "jpeg", "png", "webp", "heic", "heif")

    /** Hosts whose image loads are timed; a host is added to time its loads. */
    val trackedHosts: MutableSet<String?> = mutableSetOf()

    private val memoryCache = object : LruCache<ImageRequestParams, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
        override fun sizeOf(key: ImageRequestParams, value: Bitmap): Int = value.allocationByteCount / 1024
    }

    fun localImageCacheDir(): String {
        val base = XYUtilsCenter.getApplication()?.cacheDir ?: File(System.getProperty("java.io.tmpdir") ?: "/tmp")
        return File(base, CACHE_DIR_NAME).path
    }

    fun cacheFileDir(): String = localImageCacheDir()

    fun supportedImageSuffixes(): Set<String> = suffixes

    /** The uri to load for a request: its saved resized copy when there is one, else the original. */
    fun createRealUri(requiredParams: ImageRequestParams): Uri =
        if (requiredParams.isDestCacheFileReady()) UriUtils.fromPath(requiredParams.destCacheFilePath) else requiredParams.originUri

    /** The bitmap kept for the request in memory, or decoded from its saved copy, or null. */
    fun getCachedBitmap(requiredParams: ImageRequestParams): Bitmap? {
        memoryCache.get(requiredParams)?.takeIf { !it.isRecycled }?.let { return it }
        if (!requiredParams.needCache() || !requiredParams.isDestCacheFileReady()) {
            return null
        }
        return BitmapFactory.decodeFile(requiredParams.destCacheFilePath)?.also { memoryCache.put(requiredParams, it) }
    }

    /** Saves a decoded bitmap of the request to its file now, when the request may be cached. */
    @JvmStatic
    fun saveBitmap(requiredParams: ImageRequestParams, decodeInfo: DecodeInfo?, bitmap: Bitmap?) {
        if (bitmap == null || !requiredParams.needCache() || requiredParams.isDestCacheFileReady()) {
            return
        }
        image.log.Logger.logDebug("CacheConfig.saveBitmap(), decodeInfo = $decodeInfo, dest = ${requiredParams.destCacheFilePath}")
        LocalImageCache.doSaveBitmap(bitmap, requiredParams)
    }

    /** Keeps a loaded bitmap in memory and saves it to the request's file in the background. */
    fun putMemoryBitmap(requiredParams: ImageRequestParams, bitmap: Bitmap) {
        memoryCache.put(requiredParams, bitmap)
        if (requiredParams.needCache() && !requiredParams.isDestCacheFileReady()) {
            TaskManager.executor(1).execute(BitmapSaveTask(requiredParams.destCacheFilePath) {
                saveBitmap(requiredParams, null, bitmap)
            })
        }
    }
}
