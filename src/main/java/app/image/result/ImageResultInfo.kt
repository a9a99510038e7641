package app.image.result

import app.image.BitmapLoader
import com.facebook.imagepipeline.image.ImageInfo

/**
 * A finished image load: the controller's id, the image, how long it took in ms (-1 when not
 * known) and where the bitmap came from.
 */
data class ImageResultInfo(
    val id: String,
    val imageInfo: ImageInfo?,
    val totalTime: Int,
    val source: BitmapLoader.BitmapSource
)
