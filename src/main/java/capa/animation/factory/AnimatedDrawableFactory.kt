/*
 * Builds an animated drawable from a GIF or WebP file. The format is detected with Fresco's
 * ImageFormatChecker, the whole file is read into memory with Okio, and the bytes are decoded into
 * a Fresco animated image. That image is then wrapped through Fresco's animated drawable factory.
 * An unrecognised format or any thrown exception yields an empty AnimatedDrawable2 instead of an
 * error, so callers always receive a drawable.
 */
package capa.animation.factory

import android.content.Context
import app.capa.commons2.CapaLog
import com.facebook.animated.gif.GifImage
import com.facebook.animated.webp.WebPImage
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imageformat.ImageFormatChecker
import java.io.File
import java.util.Locale
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.animated.base.AnimatedImage
import com.facebook.imagepipeline.animated.base.AnimatedImageResult
import okio.Okio

object AnimatedDrawableFactory {

    private const val GIF_EXTENSION = "gif"
    private const val WEBP_EXTENSION = "webp"

    /**
     * Turns a decoded GIF or WebP image into a drawable through Fresco's animated drawable factory; the cast
     * assumes the result is an AnimatedDrawable2.
     */
    private fun createAnimatedDrawable(context: Context, animatedImage: AnimatedImage): AnimatedDrawable2 {
        val imageResult = AnimatedImageResult.newBuilder(animatedImage).build()
        val image = com.facebook.imagepipeline.image.CloseableAnimatedImage(imageResult)
        val imagePipeline = Fresco.getImagePipelineFactory()
        val draweableFactory = imagePipeline.getAnimatedDrawableFactory(context)
        return draweableFactory!!.createDrawable(image) as AnimatedDrawable2
    }

    fun createFromFile(context: Context, filePath: String): AnimatedDrawable2 {
        return try {
            // The format is detected from the file's header bytes, not its name; a format with no
            // extension makes the non-null assertion throw, which the catch turns into an empty
            // drawable.
            val type = ImageFormatChecker.getImageFormat(filePath)
            val imageFormat = type!!.fileExtension!!.toLowerCase(Locale.US)
            val buffer = Okio.buffer(Okio.source(File(filePath)))
            // use closes the source on both normal return and exceptions; readByteArray loads the
            // entire file, so memory use grows with file size.
            buffer.use {
                val dataByteArray = buffer.readByteArray()
                when (imageFormat) {
                    GIF_EXTENSION -> createAnimatedDrawable(
                        context,
                        GifImage.create(dataByteArray)
                    )
                    WEBP_EXTENSION -> createAnimatedDrawable(
                        context,
                        WebPImage.create(dataByteArray)
                    )
                    // Unsupported formats yield an empty drawable
                    else -> AnimatedDrawable2()
                }
            }

        } catch (e: Exception) {
            CapaLog.logDebugWithThrowable("AnimatedDrawableFactory", "create animated drawable failed", e)
            AnimatedDrawable2()
        }
    }
}
