/*
 * Handles style 23 in the router chain, and passes other ids on unchanged. The style is built
 * first, then its main_title limits are set.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle

/**
 * Style 23: style 21's dark twin, white text on a translucent black line background.
 */
class DarkTitleStyle : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        // This guard returns early for any id other than 23.
        if (styleId != 23) return iRouter.route(iRouter, styleId, scaleRatio)

        val style = TextStyle().apply {
            fontSizes()["main_title"] = 16f
            setStyleId(23)
            setTextColor(Color.WHITE)
            setLineSpacing(1.5f)
            setBackgroundAlpha(0.6f)
            setBackgroundColor(Color.BLACK)
        }
        // The safe call skips the limits when no main_title element exists.
        style.elements()["main_title"]?.setTextLimits(24, 3)
        return style
    }
}
