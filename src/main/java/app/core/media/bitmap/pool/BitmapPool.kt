package app.core.media.bitmap.pool

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.common.references.ResourceReleaser

/**
 * Bitmaps the renderers draw into, reused: a bitmap handed out by obtain comes back to the pool
 * when its reference is closed, and the next obtain of the same size and config takes it again.
 */
object BitmapPool {

    private val free = ArrayList<Bitmap>()

    private val releaser = ResourceReleaser<Bitmap> { bitmap -> giveBack(bitmap) }

    @JvmStatic
    @Synchronized
    fun obtain(width: Int, height: Int, config: Bitmap.Config): CloseableReference<Bitmap> {
        val reused = free.firstOrNull { it.width == width && it.height == height && it.config == config }
        val bitmap = reused?.also { free.remove(it) } ?: Bitmap.createBitmap(width, height, config)
        return CloseableReference.of(bitmap, releaser)
    }

    /**
     * Recycles every bitmap waiting in the pool; those still handed out come back as usual.
     */
    @JvmStatic
    @Synchronized
    fun clear() {
        free.forEach { it.recycle() }
        free.clear()
    }

    @Synchronized
    private fun giveBack(bitmap: Bitmap) {
        if (!bitmap.isRecycled) {
            free.add(bitmap)
        }
    }
}
