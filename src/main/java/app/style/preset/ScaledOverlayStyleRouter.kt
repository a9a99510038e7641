/*
 * Maps style id 1 to a white, shadowed TextStyle sized from scaleRatio, and routes any other id
 * through iRouter with the same arguments.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class ScaledOverlayStyleRouter : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            1 -> {
                TextStyle().apply {
                    // The size is 36f times scaleRatio, so a ratio of 0.75 yields 27f.
                    textSizes()["main_title"] = 36f * scaleRatio
                    setTextColor(Color.WHITE)
                    setShadowColor(ColorParser.parseColor("#66000000", Color.BLACK))
                    shadowOffset()[2f] = 2f // shadow offset (dx, dy)
                    setShadowRadius(4f)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
