/*
 * Defines the timeline edit levels, a screen-space hit test for views, and a default clip duration
 * constant.
 */
package app.capa.videoedit.preview.overlay

import android.view.View

object ThumbHitTester {

    enum class EditLevel {
        THUMB,
        FLOAT,
        VIDEO_TEMPLATE_MODEL;

        fun isEditThumb() = this == THUMB
        fun isFloatThumb() = this == FLOAT
        fun isVideoTemplateEditMode() = this == VIDEO_TEMPLATE_MODEL
    }

    fun containsPoint(view: View?, x: Float, y: Float): Boolean {
        if (view == null) return false
        // Bounds are the on-screen origin plus measured width and height, so x and y must be
        // screen coordinates, and edge points count as inside.
        val position = IntArray(2)
        view.getLocationOnScreen(position)
        val left = position[0]
        val top = position[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y >= top && y <= bottom && x >= left && x <= right
    }

    const val DEFAULT_CLIP_DURATION = 3_000L
}
