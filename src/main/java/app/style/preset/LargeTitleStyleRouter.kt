/*
 * Returns a newly constructed TextStyle for style id 36 on each call. Any other id is forwarded to
 * iRouter with the same styleId and scaleRatio.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class LargeTitleStyleRouter : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            36 -> {
                TextStyle().apply {
                    textSizes()["main_title"] = 22f
                    setTextColor(ColorParser.parseColor("#FF3A3A", Color.BLACK))
                    setStyleId(36)
                    // The stroke width is 1 dp converted with the system display metrics and
                    // truncated to whole pixels, so a density of 3.5 gives 3.
                    setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt())
                    setStrokeColor(ColorParser.parseColor("#FFFFFF", Color.BLACK))
                    setShadowColor(ColorParser.parseColor("#FF3A3A", Color.BLACK))
                    // This indexed assignment on shadowOffset() stores the value 1f under the key
                    // 2f.
                    shadowOffset()[2f] = 1f // shadow offset (dx, dy)
                    setShadowRadius(1f)
                    // The limit is skipped when elements() lacks main_title.
                    elements()["main_title"]?.setTextLimit(16, 1)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
