/*
 * Handles style 5 in the router chain and passes any other id to iRouter. The title size scales
 * with scaleRatio, and the rest is fixed.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 5: white text in a white frame, both shadowed.
 */
class ShadowedFrameStyle : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            5 -> {
                TextStyle().apply {
                    // The size scales linearly: a scaleRatio of 0.75 gives 24, and 1 gives 32.
                    textSizes()["main_title"] = 32f * scaleRatio
                    setStyleId(5)
                    setTextColor(Color.WHITE)
                    // The border takes the same white as the text.
                    borderColor = Color.WHITE
                    setShadowColor(ColorParser.parseColor("#66000000", Color.BLACK))
                    // The indexed set passes 2f and 2f as the offset pair, together with a
                    // radius-4 shadow.
                    shadowOffset()[2f] = 2f // shadow offset (dx, dy)
                    setShadowRadius(4f)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
