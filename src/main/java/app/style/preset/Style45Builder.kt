/*
 * Builds the style for id 45 and forwards every other id to the router it receives.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 45
 */
class Style45Builder : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 45) {
            val style = TextStyle().apply {
                textSizes["main_title"] = 28f
                id = 45
                // Converts 1dp with the system display metrics and cuts it to Int, so a density of
                // 2.625 gives 2.
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt()
                textColor = ColorParser.parseColor("#FDDCA5", Color.BLACK)
                strokeColor = ColorParser.parseColor("#8E0000", Color.BLACK)
                // Line spacing is set as a raw float and gets no density conversion.
                lineSpacing = 0.34f
                // This is a no-op when elements lacks a main_title entry.
                elements["main_title"]?.setSize(12, 1)
            }
            return style
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
