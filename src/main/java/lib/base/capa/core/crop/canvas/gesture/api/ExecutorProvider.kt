package lib.base.capa.core.crop.canvas.gesture.api

import android.graphics.RectF

/**
 * A view that shows its picture under a crop frame and is told where the frame is (px, in the
 * view's parent).
 */
interface ExecutorProvider {
    fun setCropRect(rect: RectF?)
}
