package app.fresco

import android.graphics.drawable.Drawable
import android.util.LruCache
import com.lorvodex.utils.XYUtilsCenter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.producers.ProducerContext

class DrawableFactory : com.facebook.imagepipeline.drawable.DrawableFactory {
    /** 按原图地址缓存已创建的 Drawable */
    private val cache = LruCache<String, Drawable?>(50)

    /**
     * Creates a new Drawable for each image and records the latest one under its source URI.
     */
    override fun createDrawable(image: CloseableImage): Drawable? {
        val uri = image.extras[ProducerContext.ExtraKeys.SOURCE_URI].toString()
        var drawable: Drawable? = null
        if (drawable == null) {
            drawable = Fresco.getImagePipelineFactory().getAnimatedDrawableFactory(XYUtilsCenter.getContext())!!.createDrawable(image)
            cache.put(uri, drawable)
        }
        return drawable
    }

    override fun supportsImageType(image: CloseableImage): Boolean {
        // Only images of type CloseableAnimatedImage are handled by this factory.
        return image is com.facebook.imagepipeline.image.CloseableAnimatedImage
    }

    fun clearCache() {
        cache.evictAll()
    }

    companion object {
        /**
         * lazy is synchronized by default, so every caller gets the same single instance.
         */
        val instance: DrawableFactory by lazy { DrawableFactory() }
    }
}
