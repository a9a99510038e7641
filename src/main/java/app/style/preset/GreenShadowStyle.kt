package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 67: white text with a green glow (an even shadow around the glyphs), over its background
 * image.
 */
class GreenShadowStyle : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 67) {
            return TextStyle().apply {
                fontSizes()["main_title"] = 22f
                setStyleId(67)
                setTextColor(Color.WHITE)
                setShadowColor(ColorParser.parseColor("#2DB84D", Color.BLACK))
                shadowOffset().set(0f, 0f)
                setShadowRadius(6f)
                elements()["main_title"]?.setTextLimits(28, 1)
            }
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
