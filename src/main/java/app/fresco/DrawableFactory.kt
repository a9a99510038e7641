package app.fresco

import android.graphics.drawable.Drawable
import android.util.LruCache
import com.lorvodex.utils.XYUtilsCenter
import l.k.h.b.a.d_2
import l.k.l.k.a
import l.k.l.m.c_2

class DrawableFactory : a {
    /** 按原图地址缓存已创建的 Drawable */
    private val cache = LruCache<String, Drawable?>(50)

    /**
     * Keyed by the source URI, so images from the same address share one Drawable instance.
     */
    override fun a(image: c_2): Drawable? {
        val uri = image.e().e().toString()
        var drawable = cache[uri]
        if (drawable == null) {
            drawable = d_2.c().a(XYUtilsCenter.f())!!.a(image)
            cache.put(image.e().e().toString(), drawable)
        }
        return drawable
    }

    override fun b(image: c_2): Boolean {
        // Only images of type l.k.l.m.a are handled by this factory.
        return image is l.k.l.m.a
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
