package app.capa.dialog

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outlines a view as a rectangle with rounded corners of [radius] pixels; with clipToOutline the
 * view's content is cut to it.
 */
class RoundCornerOutline(private val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
