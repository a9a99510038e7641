package app.resize

import android.graphics.Bitmap
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.MultiCacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.request.Postprocessor

/**
 * Makes one Fresco postprocessor of a request's list: none for no list, the one itself, or one
 * that runs them all in order, each on the result of the one before.
 */
object ResizeOptionsFactory {

    fun create(postprocessors: List<Postprocessor>?): Postprocessor? = when {
        postprocessors.isNullOrEmpty() -> null
        postprocessors.size == 1 -> postprocessors[0]
        else -> ChainPostprocessor(postprocessors.toList())
    }

    private class ChainPostprocessor(private val postprocessors: List<Postprocessor>) : Postprocessor {

        override fun process(sourceBitmap: Bitmap, bitmapFactory: PlatformBitmapFactory): CloseableReference<Bitmap> {
            var current: CloseableReference<Bitmap>? = null
            for (postprocessor in postprocessors) {
                val input = current?.get() ?: sourceBitmap
                val next = postprocessor.process(input, bitmapFactory)
                CloseableReference.closeSafely(current)
                current = next
            }
            return current!!
        }

        override fun getName(): String = postprocessors.joinToString("+") { it.name }

        override fun getPostprocessorCacheKey(): CacheKey? {
            val keys = postprocessors.map { it.postprocessorCacheKey ?: return null }
            return MultiCacheKey(keys)
        }
    }
}
