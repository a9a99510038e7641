/*
 * Produces the style-11 preset, in which the main_title size is the only value tied to scaleRatio.
 * Other ids are passed on to iRouter.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class ScaledBadgeStyleRouter : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            11 -> {
                TextStyle().apply {
                    // The size scales linearly with no clamping: a scaleRatio of 0.5 gives 20f,
                    // and 0 gives a size of 0.
                    textSizes()["main_title"] = 40f * scaleRatio
                    setTextColor(Color.WHITE)
                    setShadowColor(ColorParser.parseColor("#33000000", Color.BLACK))
                    shadowOffset()[2f] = 2f // shadow offset (dx, dy)
                    setLineSpacing(1f)
                    setShadowRadius(6f)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
