/*
 * Builds the TextStyle for style id 33 and forwards any other id to iRouter. This branch sets no
 * style id on the result.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class OutlinedTextStyleRouter : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            33 -> {
                TextStyle().apply {
                    textSizes()["main_title"] = 18f
                    setTextColor(Color.BLACK)
                    setStrokeColor(ColorParser.parseColor("#FFFFFF", Color.BLACK))
                    // 2 dp is converted to pixels with the system display metrics and then
                    // truncated, so a density of 2.625 gives 5.25, stored as 5.
                    setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt())
                    setShadowColor(ColorParser.parseColor("#000000", Color.BLACK))
                    shadowOffset()[6f] = 6f // shadow offset (dx, dy)

                    setShadowRadius(1f)
                    setLineSpacing(1.2f)

                    // This is a safe call, so no limit is applied when elements() has no
                    // main_title entry.
                    elements()["main_title"]?.setTextLimit(40, 2)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
