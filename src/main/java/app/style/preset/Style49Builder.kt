/*
 * Builds the id 49 style with a transparent text color, so its look comes from stroke, outline and
 * shadow, and passes any other id to the given router.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 49
 */
class Style49Builder : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 49) {
            val style = TextStyle().apply {
                textSizes["main_title"] = 24f
                id = 49
                textColor = Color.TRANSPARENT
                // coerceAtLeast keeps the stroke at 1 or more: a density of 1.5 gives 0.75,
                // truncated to 0 and then raised to 1, while a density of 4 gives 2.
                strokeWidth  = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics).toInt().coerceAtLeast(1)
                strokeColor  = ColorParser.parseColor("#71CCFF", Color.BLACK)
                outlineColor = ColorParser.parseColor("#C7EBFF", Color.BLACK)
                // A zero offset places the shadow directly behind the text, spread by a radius of
                // 12.
                shadowOffset.set(0f, 0f); shadowRadius = 12f
                elements["main_title"]?.setSize(16, 1)
            }
            return style
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
