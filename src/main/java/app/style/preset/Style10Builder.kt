/*
 * Builds the text style for id 10 as one link in a chain of StyleRouter handlers, and hands any
 * other id to the router it was given.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 10
 */
class Style10Builder : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 10) {
            val style = TextStyle().apply {
                // This is the only preset whose title size follows scaleRatio: a ratio of 0.5
                // gives 20 and 1.5 gives 60.
                textSizes["main_title"] = scaleRatio * 40f
                textColor = Color.WHITE
                shadowColor = ColorParser.parseColor("#33000000", Color.BLACK)
                shadowOffset.set(2f, 2f)
                shadowSpread = 1f
                shadowRadius = 6f
            }
            return style
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
