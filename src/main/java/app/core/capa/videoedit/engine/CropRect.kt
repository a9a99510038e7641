package app.core.capa.videoedit.engine

import android.graphics.RectF

/**
 * The video editor's crop of the frame, as fractions of its width and height; the whole frame
 * until a crop is set.
 */
class CropRect private constructor() {

    private val rect = RectF(0f, 0f, 1f, 1f)

    /** Back to the whole frame. */
    @Synchronized
    fun reset() {
        rect.set(0f, 0f, 1f, 1f)
    }

    companion object {
        @JvmStatic
        val instance: CropRect by lazy { CropRect() }
    }
}
