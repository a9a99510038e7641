/*
 * Builds a bold style for id 44 that sets no stroke width, background or element size, and defers
 * any other id to the passed router.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 44
 */
class Style44Builder : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 44) {
            val style = TextStyle().apply {
                textSizes["main_title"] = 28f
                id = 44
                textColor = ColorParser.parseColor("#ffffff", Color.BLACK)
                isBold = true
                strokeColor  = ColorParser.parseColor("#C36550", Color.BLACK)
                outlineColor = ColorParser.parseColor("#C36550", Color.BLACK)
                // The offset here is uneven, 2 on the x axis and 4 on the y axis, while styles 13,
                // 38 and 40 use equal values on both axes.
                shadowOffset.set(2f, 4f); shadowRadius = 1f
            }
            return style
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
