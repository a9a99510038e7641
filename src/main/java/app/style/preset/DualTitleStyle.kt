package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 14, the first discrete animated style: a main title and a sub title, each with its own
 * limit.
 */
class DualTitleStyle : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            14 -> {
                TextStyle().apply {
                    textSizes()["main_title"] = 40f
                    textSizes()["sub_title"] = 14f
                    setStyleId(14)
                    setTextColor(Color.WHITE)
                    setShadowColor(ColorParser.parseColor("#4D000000", Color.BLACK))
                    shadowOffset()[1f] = 1f // shadow offset (dx, dy)
                    setShadowRadius(2f)
                    setBold(true)
                    elements()["main_title"]?.setTextLimit(10, 1)
                    elements()["sub_title"]?.setTextLimit(20, 1)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
