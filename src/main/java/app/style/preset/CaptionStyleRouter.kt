/*
 * Returns a newly built TextStyle for style id 19 and delegates any other id to iRouter with
 * unchanged arguments; scaleRatio is ignored by this preset.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class CaptionStyleRouter : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            19 -> {
                TextStyle().apply {
                    textSizes()["main_title"] = 12f
                    setTextColor(Color.BLACK)
                    setStrokeColor(ColorParser.parseColor("#FFFFFF", Color.BLACK))
                    // The stroke width is 1 dp converted with the system display metrics, and
                    // toInt truncates it, so a density of 2.75 gives 2 px.
                    setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt())
                    elements()["main_title"]?.setTextLimit(32, 1)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
