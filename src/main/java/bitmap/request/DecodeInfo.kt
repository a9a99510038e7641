package bitmap.request

import android.graphics.Rect

/**
 * How a bitmap was decoded: its sample size, the source's mime type and the region decoded (null
 * for the whole image).
 */
data class DecodeInfo(
    val sampleSize: Int,
    val mimeType: String,
    val region: Rect?
)
