/*
 * Extends Fresco's ImageDecodeOptions only to redefine equality, comparing the decode settings
 * field by field so that two option objects holding the same values count as equal.
 */
package app.fresco.decode

import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder

/**
 * fresco 解码测略
 */
class ImageDecodeConfig constructor(
        imageDecodeOptionsBuilder: ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>
) : ImageDecodeOptions(imageDecodeOptionsBuilder) {

    /**
     * Equal only to objects of exactly the same runtime class whose fields maxDimensionPx through colorSpace all match.
     * bitmapConfig is compared with equals and counts as equal when both are null.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        // The exact runtime class is required, so a plain ImageDecodeOptions never equals an
        // ImageDecodeConfig, even with identical fields.
        if (o == null || javaClass != o.javaClass) {
            return false
        }

        // The cast cannot fail here because the class check above already matched this type.
        val that = o as ImageDecodeOptions
        if (maxDimensionPx != that.maxDimensionPx) {
            return false
        }

        if (decodePreviewFrame != that.decodePreviewFrame) {
            return false
        }

        if (useLastFrameForPreview != that.useLastFrameForPreview) {
            return false
        }

        if (decodeAllFrames != that.decodeAllFrames) {
            return false
        }

        if (forceStaticImage != that.forceStaticImage) {
            return false
        }

        if (bitmapConfig != null) {
            if (!bitmapConfig.equals(that.bitmapConfig)) {
                return false
            }
        } else if (that.bitmapConfig != null) {
            return false
        }

        // Decoder and transformation use Kotlin's !=, which calls equals on them and treats two
        // nulls as equal.
        if (customImageDecoder != that.customImageDecoder) {
            return false
        }

        if (bitmapTransformation != that.bitmapTransformation) {
            return false
        }

        return if (colorSpace != that.colorSpace) false else true
    }
}
