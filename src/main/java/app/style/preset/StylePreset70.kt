/*
 * Yields a bold white style with a fixed title size for ID 70 and hands every other ID to the
 * router given as the first argument.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class StylePreset70 : StyleRouter {
    override fun route(router: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 70) {
            val style = TextStyle().apply {
                textSizes["main_title"] = 18f
                id = 70
                setTextColor(ColorParser.parseColor("#FFFFFF", Color.BLACK))
                setBold(true)
                // Skipped silently when the map has no main_title entry.
                elements["main_title"]?.setTextLimits(16, 1)
            }
            return style
        }
        return router.route(router, styleId, scaleRatio)
    }
}
