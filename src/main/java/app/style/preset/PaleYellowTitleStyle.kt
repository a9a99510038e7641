/*
 * Returns a 20-unit title style with letter spacing for id 39 and defers every other id to the
 * router passed in, keeping scaleRatio unchanged.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class PaleYellowTitleStyle : StyleRouter {

    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 39) {
            return TextStyle().apply {
                val fontSize = 20f
                fontSizes()["main_title"] = fontSize
                setStyleId(39)
                setTextColor(ColorParser.parseColor("#FFF1AA", Color.BLACK))
                setLetterSpacing(0.7f)
                // This is skipped when the style has no main_title element, since the lookup may
                // return null.
                textElements()["main_title"]?.apply {
                    setTextLimit(12, 1)
                }
            }
        } else {
            return iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
