/*
 * Builds the style-15 preset, which sizes main_title and sub_title separately. Any other id goes
 * to iRouter, which receives itself as the router argument.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class DualTitleStyleRouter : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            15 -> {
                TextStyle().apply {
                    textSizes()["main_title"] = 46f
                    textSizes()["sub_title"] = 14f
                    setStyleId(15)
                    setTextColor(ColorParser.parseColor("#FFCA71", Color.BLACK))
                    setStrokeColor(ColorParser.parseColor("#000000", Color.BLACK))
                    // The stroke width is 0.5 dp in pixels, truncated by toInt. At density 1.5
                    // that is 0.75, which is stored as 0, so on low-density screens the stroke
                    // width ends up zero.
                    setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics).toInt())
                    setShadowColor(ColorParser.parseColor("#A82800", Color.BLACK))
                    shadowOffset()[2f] = 2f // shadow offset (dx, dy)
                    setShadowRadius(1f)
                    // These are safe calls, so each limit is skipped when elements() has no entry
                    // for that key.
                    elements()["main_title"]?.setTextLimit(12, 1)
                    elements()["sub_title"]?.setTextLimit(20, 1)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
