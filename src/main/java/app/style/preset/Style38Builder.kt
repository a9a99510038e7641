/*
 * Builds the style for id 38 and falls through to the supplied router for any other id.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 38
 */
class Style38Builder : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 38) {
            val style = TextStyle().apply {
                textSizes["main_title"] = 28f
                id = 38
                // Half a dip is converted and truncated to Int: a density of 3 gives 1.5 and then
                // 1, and a density of 4 gives exactly 2.
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics).toInt()
                textColor = ColorParser.parseColor("#E52D05", Color.BLACK)
                strokeColor = ColorParser.parseColor("#FFF1AA", Color.BLACK)
                // The outline is parsed from the same color string as textColor.
                outlineColor = ColorParser.parseColor("#E52D05", Color.BLACK)
                shadowOffset.set(4f, 4f)
                shadowRadius = 1f
                // This runs only when the elements map already holds a main_title entry.
                elements["main_title"]?.setSize(12, 1)
            }
            return style
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
