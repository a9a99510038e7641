/*
 * Builds the preset for style id 56 and forwards other ids to the given router. It sets up a bold
 * black size 22 title with a thick white stroke, letter spacing of 0.02, and a setTextLimits(28,
 * 1) call on main_title.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class Style56Preset : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 56) {
            return TextStyle().apply {
                fontSizes()["main_title"] = 22f
                setStyleId(56); setTextColor(ColorParser.parseColor("#000000", Color.BLACK)); setLetterSpacing(0.02f)
                // The stroke is 3 dp, truncated to whole pixels. For example, density 2.625 gives
                // 7.875, stored as 7f.
                setBold(true); setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, Resources.getSystem().displayMetrics).toInt().toFloat()); setStrokeColor(ColorParser.parseColor("#FFFFFF", -1))
                elements()["main_title"]?.setTextLimits(28, 1)
            }
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
