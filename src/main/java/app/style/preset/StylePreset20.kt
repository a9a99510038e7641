/*
 * Yields a black-text style for ID 20 and defers every other ID to the passed-in router.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle

class StylePreset20 : StyleRouter {
    override fun route(router: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 20) {
            val style = TextStyle().apply {
                // Fixed size; scaleRatio is only forwarded and is never applied here.
                textSizes["main_title"] = 14f
                setTextColor(Color.BLACK)
                elements["main_title"]?.setTextLimits(20, 1)
            }
            return style
        }
        return router.route(router, styleId, scaleRatio)
    }
}
