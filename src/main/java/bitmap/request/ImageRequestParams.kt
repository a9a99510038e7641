/*
 * Holds the parameters of one image load and decides whether the decoded image should be written
 * to a local file cache, and under which path. Equality and hashing use only the six constructor
 * fields, so the runtime fields realUri, rotationAngle, monitored and imageRequestRef never affect
 * matching. The cache path is built once during construction from originFilePath, so it does not
 * follow later changes to originUri. needCache() gates writing to that path, and
 * isDestCacheFileReady() reports whether a usable file already exists there.
 */
package bitmap.request

import android.graphics.Bitmap
import android.net.Uri
import app.image.CacheConfig
import image.log.Logger
import app.fresco.cache3.FileNameUtils
import app.fresco.cache3.UriUtils
import com.example.bitmap_utils.model.ImageExtensionInfo
import com.facebook.imagepipeline.request.ImageRequest
import java.io.File
import java.lang.ref.WeakReference

data class ImageRequestParams(
    var originUri: Uri,
    val requiredWidth: Int,
    val requiredHeight: Int,
    val scaleType: ScaleType2 = ScaleType2.CENTER_CROP,
    val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    val extensionInfo: ImageExtensionInfo? = null
) {
    /**
     * Held weakly, so this object does not keep the pipeline request reachable.
     */
    var imageRequestRef: WeakReference<ImageRequest>? = null

    var rotationAngle: Int = 0

    // 加载耗时是否已在统计中
    var monitored: Boolean = false

    /**
     * Starts equal to originUri and is left out of equals and hashCode.
     */
    var realUri: Uri = originUri

    /**
     * Must stay declared before destCacheFilePath, because buildDestCacheFilePath() reads it while
     * the object is being constructed.
     */
    val originFilePath: String = UriUtils.toFilePath(originUri)

    // 没有文件路径时为空字符串
    val destCacheFilePath: String = buildDestCacheFilePath()

    /**
     * 是否为被缓存的Uri
     * 1，支持file图片，以及extensionInfo允许缓存的网络图片
     * 2，缓存目录下的图片不再重复缓存
     */
    fun needCache(): Boolean {
        var isUriSupportLocalCache = false
        val scheme = originUri.scheme
        // Only file and http-prefixed schemes can qualify. An http URI qualifies only when
        // extensionInfo is non-null and allows network caching. Any other or null scheme stays
        // false.
        when {
            scheme == "file" -> isUriSupportLocalCache = true
            scheme?.startsWith("http") == true -> extensionInfo?.let { isUriSupportLocalCache = it.netImageSupportLocalCache }
        }

        if (!isUriSupportLocalCache) {
            Logger.logDebug(
                "1，RequiredParams.needCache() return false, " +
                        " isUriSupportLocalCache = $isUriSupportLocalCache，originUri = $originUri"
            )
            return false
        }

        // extensionInfo不支持缓存本地图片时，不缓存
        if (extensionInfo != null && !extensionInfo.isDefault()) {
            Logger.logDebug(
                "2， RequiredParams.needCache() return false, " +
                        "因为extensionInfo.supportCacheLocalImage()是false，" +
                        " extensionInfo = $extensionInfo"
            )
            return false
        }

        // originUri本身就不应该在local_image_cache文件夹内
        if (originUri.toString().contains(CacheConfig.localImageCacheDir())) {
            Logger.logDebug(
                "3， RequiredParams.needCache() return false, " +
                        "uri本身就是local_image_cache中的图片，" +
                        " originUri = $originUri"
            )
            return false
        }

        // 1、图片附带'/'字符时，就没后缀
        // 2、只缓存指定类型的图片
        val imageTypeSuffix = UriUtils.getImageTypeSuffix(originUri)
        // A suffix containing '/' skips the whitelist and is accepted. Otherwise the suffix must
        // appear in the supported list.
        if (!imageTypeSuffix.contains('/') && !CacheConfig.supportedImageSuffixes().contains(imageTypeSuffix)) {
            Logger.logDebug(
                "4， RequiredParams.needCache() return false, " +
                        "不是指定类型的图片，imageTypeSuffix = $imageTypeSuffix"
            )
            return false
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ImageRequestParams
        // The same six fields feed hashCode below, so equal objects always hash equally.
        if (originUri != other.originUri) return false
        if (requiredWidth != other.requiredWidth) return false
        if (requiredHeight != other.requiredHeight) return false
        if (bitmapConfig != other.bitmapConfig) return false
        if (scaleType != other.scaleType) return false
        if (extensionInfo != other.extensionInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = originUri.hashCode()
        result = 31 * result + requiredWidth
        result = 31 * result + requiredHeight
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result + scaleType.hashCode()
        result = 31 * result + (extensionInfo?.hashCode() ?: 0)
        return result
    }

    fun buildDestCacheFilePath(): String {
        // When the URI has no file path, the result is an empty string.
        if (originFilePath.isEmpty()) return ""

        // A file already inside the local cache directory is its own cache target, so it is never
        // copied again.
        if (originFilePath.contains(CacheConfig.localImageCacheDir())) {
            return originFilePath
        }

        val cacheFileName = buildCacheFileName()
        return CacheConfig.cacheFileDir() + "/" + cacheFileName
    }

    /**
     * 由原图文件名和各项参数拼出缓存文件名
     */
    fun buildCacheFileName(): String {
        val imgFileName = FileNameUtils.toFileName(originFilePath)

        // With file name "x", width 200 and height 300, the name is "x_200_300_s_c_false.webp",
        // where s and c are the enum ordinals. Reordering either enum therefore changes every
        // cache name.
        val cacheFileName = StringBuilder(imgFileName).apply {
            append("_").append(requiredWidth)
            append("_").append(requiredHeight)
            append("_").append(scaleType.ordinal)
            append("_").append(bitmapConfig.ordinal)
            // canEnlarge is honoured only for a default extensionInfo. A null or non-default one
            // gives false.
            val canEnlarge = if (null != extensionInfo && extensionInfo.isDefault()) {
                extensionInfo.canEnlarge
            } else {
                false
            }
            append("_").append(canEnlarge).append(".webp")
        }
        return cacheFileName.toString()
    }

    fun isDestCacheFileReady(): Boolean {
        // A zero-length file counts as not ready, just like a missing one.
        return File(destCacheFilePath).exists() && File(destCacheFilePath).length() > 0
    }

    fun isFileUri(): Boolean = originUri.toString().startsWith("file://")

    /**
     * The prefix check also matches https URIs.
     */
    fun isHttpUri(): Boolean = originUri.toString().startsWith("http")

    override fun toString(): String =
        "[ originUri:${originUri.toString()}, realUri: ${realUri.toString()}, requiredWidth: ${requiredWidth.toString()}, requiredHeight: ${requiredHeight.toString()}, scaleType: ${scaleType.toString()}, bitmapConfig: ${bitmapConfig.toString()}, rotationAngle: ${rotationAngle.toString()} ]"
}
