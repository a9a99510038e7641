/*
 * Handles style id 9, one of two presets here whose title size follows scaleRatio; all other ids
 * are delegated to the given router.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class FadedTitleStyle : StyleRouter {

    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 9) {
            return TextStyle().apply {
                val mainFontSize = 36f
                // The size is scaled, so 36 × 0.5 gives 18, and a ratio of 0 yields 0.
                fontSizes()["main_title"] = mainFontSize * scaleRatio
                setTextColor(Color.WHITE)
                setShadowColor(ColorParser.parseColor("#63000000", Color.BLACK))
                shadowOffset().set(2f, 2f)
                setLineSpacing(1f)
                setShadowRadius(4f)
                setBold(true)
            }
        } else {
            return iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
