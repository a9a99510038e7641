/*
 * A style router that handles only id 2 and passes any other id, with the same scaleRatio, to the
 * router it is given, which is handed itself as the next router.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 2 is style 1 with a smaller, tighter shadow.
 */
class SmallShadowStyle : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            2 -> {
                TextStyle().apply {
                    // The only scaled value: a scaleRatio of 0.5 gives a main title of 18f, while
                    // the shadow keeps fixed values.
                    textSizes()["main_title"] = 36f * scaleRatio
                    setStyleId(2)
                    setTextColor(Color.WHITE)
                    setShadowColor(ColorParser.parseColor("#66000000", Color.BLACK))
                    shadowOffset()[1f] = 1f // shadow offset (dx, dy)
                    setShadowRadius(2f)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
