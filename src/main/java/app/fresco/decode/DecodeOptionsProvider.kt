package app.fresco.decode

import android.graphics.Bitmap
import app.fresco.cache3.ImageTypes
import app.image.CacheConfig
import bitmap.request.ImageRequestParams
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.QualityInfo

/**
 * Fresco's decoder for one request: it decodes the image at the request's size and scale type
 * ([BitmapDecoder.decodeImage], a sampled and where it pays a region decode) and saves the result
 * as the request's resized copy. The image's rotation is left to the pipeline, which draws it
 * turned.
 */
class DecodeOptionsProvider(private val requiredParams: ImageRequestParams) : ImageDecoder {

    override fun decode(encodedImage: EncodedImage, length: Int, qualityInfo: QualityInfo, options: ImageDecodeOptions): CloseableImage {
        val inputStream = encodedImage.inputStream ?: throw IllegalStateException("encoded image has no data")
        val result = BitmapDecoder.decodeImage(
            inputStream,
            requiredParams.requiredWidth,
            requiredParams.requiredHeight,
            ImageTypes.getImageType(encodedImage),
            requiredParams.scaleType,
            0,
            options.bitmapConfig ?: requiredParams.bitmapConfig
        )
        val bitmap: Bitmap = result?.second ?: throw IllegalStateException("decodedBitmap is null")
        CacheConfig.saveBitmap(requiredParams, result.first, bitmap)
        return CloseableStaticBitmap(bitmap, SimpleBitmapReleaser.getInstance(), qualityInfo, encodedImage.rotationAngle, encodedImage.exifOrientation)
    }
}
