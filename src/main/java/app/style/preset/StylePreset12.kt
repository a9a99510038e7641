/*
 * Builds the TextStyle for ID 12 as one link of a StyleRouter chain; any other ID is handed to the
 * router passed in, with the same arguments.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class StylePreset12 : StyleRouter {
    override fun route(router: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 12) {
            val style = TextStyle().apply {
                // Scales with scaleRatio: a ratio of 1.5 gives 1.5 × 42 = 63f.
                textSizes["main_title"] = scaleRatio * 42f
                setTextColor(Color.WHITE)
                setShadowColor(ColorParser.parseColor("#33000000", Color.BLACK))
                shadowOffset.set(2.0F, 2.0F)
                setLineSpacing(1.0f)
                setStrokeWidth(6.0f)
            }
            return style
        }
        return router.route(router, styleId, scaleRatio)
    }
}
