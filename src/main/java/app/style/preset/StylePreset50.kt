/*
 * Returns the style for ID 50, bold white text with a #D8271B stroke and shadow; any other ID is
 * passed to the given router.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class StylePreset50 : StyleRouter {
    override fun route(router: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 50) {
            val style = TextStyle().apply {
                textSizes["main_title"] = 28f
                id = 50
                setTextColor(ColorParser.parseColor("#ffffff", Color.BLACK))
                setBold(true)
                  // Stroke and shadow share one colour, so both are parsed from the same string.
                  setStrokeColor(ColorParser.parseColor("#D8271B", Color.BLACK))
                    setShadowColor(ColorParser.parseColor("#D8271B", Color.BLACK))// 阴影颜色
                    shadowOffset.set(2.0f, 4.0f)// 阴影偏移
                    setStrokeWidth(1.0f)
            }
            return style
        }
        return router.route(router, styleId, scaleRatio)
    }
}
