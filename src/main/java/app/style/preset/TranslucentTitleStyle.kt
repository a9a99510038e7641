/*
 * Handles style id 8 with a white, shadowed title whose size scales with scaleRatio; other ids
 * fall through to the given router.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class TranslucentTitleStyle : StyleRouter {

    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 8) {
            return TextStyle().apply {
                val mainFontSize = 30f
                // The size is 30 × scaleRatio, so 1.5 gives 45; only this preset and the one for
                // style id 9 scale their size.
                fontSizes()["main_title"] = mainFontSize * scaleRatio
                setTextColor(Color.WHITE)
                setShadowColor(ColorParser.parseColor("#66000000", Color.BLACK))
                shadowOffset().set(2f, 2f)
                setLetterSpacing(0.1f)
                setLineSpacing(1f)
                setShadowRadius(4f)
            }
        } else {
            return iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
