/*
 * Builds the text style for id 21 and passes every other id to the router it was given, handing
 * that router along so presets can be chained. The style is a white, size 16 main title with a
 * faint offset shadow over a white background at 0.1 alpha.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class Style21Preset : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId != 21) return iRouter.route(iRouter, styleId, scaleRatio)
        
        val style = TextStyle().apply {
            fontSizes()["main_title"] = 16f
            setStyleId(21)
            setTextColor(Color.WHITE)
            // The color string is ARGB, so alpha 0x4D (77 of 255, about 30%) gives a translucent
            // black shadow.
            setShadowColor(ColorParser.parseColor("#4D000000", Color.BLACK))
            shadowOffset().set(2f, 2f)
            setShadowRadius(1.0f)
            setLineSpacing(1.5f)
            setBackgroundAlpha(0.1f)
            setBackgroundColor(Color.WHITE)
        }
        
        // This runs after apply, on the finished style; the safe call skips the limits if there is
        // no main_title element.
        style.elements()["main_title"]?.setTextLimits(24, 3)
        return style
    }
}
