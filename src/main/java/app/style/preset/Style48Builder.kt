/*
 * Builds a small style for id 48 that sets only text size, color, shadow spread, line spacing and
 * element size, and delegates other ids to the given router.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 48
 */
class Style48Builder : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 48) {
            val style = TextStyle().apply {
                textSizes["main_title"] = 22f
                id = 48
                textColor = ColorParser.parseColor("#045198", Color.BLACK)
                shadowSpread = 1.8f
                lineSpacing = 0.50f
                // This is ignored if elements has no main_title entry.
                elements["main_title"]?.setSize(16, 1)
            }
            return style
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
