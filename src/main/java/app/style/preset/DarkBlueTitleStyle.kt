/*
 * Produces the style for id 46: a 28-unit title with matching stroke and shadow colors and a 2, 4
 * shadow offset; scaleRatio is ignored and other ids fall through to the passed router.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class DarkBlueTitleStyle : StyleRouter {

    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 46 ) {
            return TextStyle().apply {
                val fontSize = 28f
                fontSizes()["main_title"] = fontSize
                setStyleId(46)
                setTextColor(ColorParser.parseColor("#ffffff", Color.BLACK))
                setFillMain(true)
                setStrokeColor(ColorParser.parseColor("#023A5C", Color.BLACK))
                setShadowColor(ColorParser.parseColor("#023A5C", Color.BLACK))
                // The offset is written into the object shadowOffset() returns instead of being
                // assigned.
                shadowOffset().set(2f, 4f)
                setShadowRadius(1f)
            }
        } else {
            return iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
