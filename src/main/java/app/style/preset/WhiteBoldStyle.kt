/*
 * A style router that builds a style only for id 63; its sizes ignore scaleRatio, and every other
 * id goes to the router it is given, with the same arguments.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 63 (there is no style 62): bold white text with a soft shadow, over its background image.
 */
class WhiteBoldStyle : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 63) {
            return TextStyle().apply {
                fontSizes()["main_title"] = 22f
                setStyleId(63)
                setTextColor(Color.WHITE)
                setShadowColor(ColorParser.parseColor("#40000000", Color.BLACK))
                // The shadow has no horizontal shift and sits one unit below the text.
                shadowOffset().set(0f, 1f)
                setShadowRadius(3f)
                setBold(true)
                elements()["main_title"]?.setTextLimits(28, 1)
            }
        }
        // Reached for every id but 63, so routers can be chained in any order.
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
