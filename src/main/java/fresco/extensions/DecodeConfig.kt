package fresco.extensions

import android.graphics.Rect
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.QualityInfo
import com.facebook.imagepipeline.platform.PlatformDecoder

/**
 * Decodes with the pipeline's platform decoder. With a ratio (width / height) above 0, only the
 * centred part of the image that has this ratio is decoded, as the view shows it cropped.
 */
class DecodeConfig(
        private val ratio: Float = 0f,
        private val nativeDecoder: PlatformDecoder
) : ImageDecoder {

    override fun decode(encodedImage: EncodedImage, length: Int, qualityInfo: QualityInfo, options: ImageDecodeOptions): CloseableImage {
        val region = cropRegion(encodedImage.width, encodedImage.height, encodedImage.rotationAngle)
        val bitmapReference = nativeDecoder.decodeFromEncodedImage(encodedImage, options.bitmapConfig, region)
        try {
            return CloseableStaticBitmap(bitmapReference, qualityInfo, encodedImage.rotationAngle, encodedImage.exifOrientation)
        } finally {
            CloseableReference.closeSafely(bitmapReference)
        }
    }

    /**
     * The centred rect of the stored image that has the wanted ratio, or null for the whole image
     * (no usable ratio, unknown size, or the same ratio). A rotation of 90 or 270 turns the ratio.
     */
    fun cropRegion(width: Int, height: Int, rotationAngle: Int = 0): Rect? {
        if (ratio.isNaN() || ratio.isInfinite() || ratio <= 0f || width <= 0 || height <= 0) {
            return null
        }
        val wanted = if (rotationAngle % 180 == 0) ratio else 1f / ratio
        val cropWidth = (height * wanted).toInt()
        val cropHeight = (width / wanted).toInt()
        return when {
            cropWidth in 1 until width -> Rect((width - cropWidth) / 2, 0, (width + cropWidth) / 2, height)
            cropHeight in 1 until height -> Rect(0, (height - cropHeight) / 2, width, (height + cropHeight) / 2)
            else -> null
        }
    }
}
