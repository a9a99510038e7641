/*
 * Builds the style-3 preset and delegates other ids to iRouter. This branch never calls
 * setTextColor, so the text color is whatever the TextStyle was constructed with.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class ScaledHeaderStyleRouter : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            3 -> {
                TextStyle().apply {
                    // The size grows linearly, so a scaleRatio of 2 gives 84f.
                    textSizes()["main_title"] = 42f * scaleRatio
                    setShadowColor(ColorParser.parseColor("#66000000", Color.BLACK))
                    shadowOffset()[2f] = 2f // shadow offset (dx, dy)
                    setShadowRadius(4f)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
