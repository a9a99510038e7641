/*
 * Handles style 4 in the router chain and passes any other id to iRouter. This style's title size
 * scales with scaleRatio.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 4: bold white text over a dark, wide shadow.
 */
class ShadowTextStyle : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            4 -> {
                TextStyle().apply {
                    // The size scales linearly: a scaleRatio of 0.5 gives 18, and 1 gives 36.
                    textSizes()["main_title"] = 36f * scaleRatio
                    setStyleId(4)
                    setTextColor(Color.WHITE)
                    // The alpha byte in the hex colour makes the shadow translucent; an unparsable
                    // value falls back to black.
                    setShadowColor(ColorParser.parseColor("#99000000", Color.BLACK))
                    // The indexed set passes 2f and 2f as the shadow offset pair.
                    shadowOffset()[2f] = 2f // shadow offset (dx, dy)
                    setShadowRadius(6f)
                    setBold(true)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
