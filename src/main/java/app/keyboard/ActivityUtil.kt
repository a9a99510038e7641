package app.keyboard

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

/**
 * Helpers for the views of a screen: finding their activity, fading an image, rounding corners.
 */
object ActivityUtil {

    /**
     * The Activity that [context] is or wraps, or null.
     */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * Sets the image's opacity, 0 (clear) to 1 (opaque), leaving the view's own alpha alone.
     */
    @JvmStatic
    fun setImageAlpha(imageView: ImageView?, alpha: Float) {
        imageView?.imageAlpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
    }

    /**
     * Clips the view to a rounded rectangle of [radius] pixels.
     */
    @JvmStatic
    fun setCornerRadius(view: View?, radius: Float) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        view.clipToOutline = true
    }
}
