package app.fresco.cache2

import app.zentadex.ImageType
import com.facebook.imagepipeline.cache.MemoryCacheParams

/**
 * The image memory cache settings the parameter file holds: the caches' sizes for normal and for
 * low-end devices (in MB), whether Fresco's own defaults are used instead, whether requests are
 * made Fresco's own way, the log level, and which images the cache statistics follow.
 */
data class FrescoCacheParams(
    val memoryCacheParams: MemoryCacheParams,
    val lowEndMemoryCacheParams: MemoryCacheParams,
    val useOriginConfig: Boolean = false,
    val useOriginRequestMethod: Boolean = false,
    val logLevel: Int = 0,
    val imageType: ImageType = ImageType.DEFAULT
)
