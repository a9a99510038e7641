package app.fresco.cache3

import android.content.res.Resources
import android.graphics.BitmapFactory
import com.facebook.imageformat.ImageFormat
import com.facebook.imagepipeline.image.EncodedImage

/**
 * The mime type of an image ("image/jpeg", "image/png" ...; empty when not known) and what
 * BitmapRegionDecoder can cut regions from.
 */
object ImageTypes {

    private val regionDecodeTypes = setOf("image/jpeg", "image/png", "image/webp")

    fun supportsRegionDecode(mimeType: String): Boolean = mimeType in regionDecodeTypes

    fun getImageType(filePath: String): String {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, options)
        return UriUtils.getMimeType(options)
    }

    fun getImageType(resources: Resources, resId: Int): String {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeResource(resources, resId, options)
        return UriUtils.getMimeType(options)
    }

    @JvmStatic
    fun getImageType(encodedImage: EncodedImage): String {
        val format = encodedImage.imageFormat
        return if (format == ImageFormat.UNKNOWN) "" else "image/" + format.fileExtension
    }
}
