/*
 * Builds the style-32 preset, the only router among these that sets gradient colors for both text
 * and stroke plus an explicit transparent background. Other ids are forwarded to iRouter with
 * unchanged arguments.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class WarmPaletteStyleRouter : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            32 -> {
                TextStyle().apply {
                    textSizes()["main_title"] = 24f
                    setTextColor(Color.WHITE)
                    setTextGradientColor(ColorParser.parseColor("#FFE7BE", Color.BLACK))
                    setStrokeColor(ColorParser.parseColor("#FFE4B8", Color.BLACK))
                    setStrokeGradientColor(ColorParser.parseColor("#FFE7BE", Color.BLACK))
                    // The stroke width is 1 dp in pixels from the system display metrics,
                    // truncated by toInt, so a density of 1.75 gives 1. It does not depend on
                    // scaleRatio.
                    setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt())
                    setShadowColor(ColorParser.parseColor("#FFB1BC", Color.BLACK))
                    setBackgroundColor(Color.TRANSPARENT)
                    // This indexed assignment on shadowOffset() stores the value 4f under the key
                    // 4f.
                    shadowOffset()[4f] = 4f // shadow offset (dx, dy)
                    setShadowRadius(1f)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
