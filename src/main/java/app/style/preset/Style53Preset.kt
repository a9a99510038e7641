/*
 * Returns the preset for style id 53 and lets the given router handle every other id. Apart from
 * its id and its stroke and highlight colors, the preset repeats style 52: a size 22 title, a 0.5
 * dp truncated stroke, letter spacing of 0.03 and the same three-value setLimits call.
 */
package app.style.preset

import android.content.res.Resources
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class Style53Preset : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 53) {
            return TextStyle().apply {
                fontSizes()["main_title"] = 22f
                setStyleId(53)
                
                // Every parse in this preset falls back to -1 (opaque white), so a bad white
                // string still yields white.
                setTextColor(ColorParser.parseColor("#FFFFFF", -1))
                // This truncates to 0f on screens below density 2, because 0.5 dp is then less
                // than one pixel.
                setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics).toInt().toFloat())
                setStrokeColor(ColorParser.parseColor("#0034EB", -1))
                setLetterSpacing(0.03f)
                
                setHighlightColor(ColorParser.parseColor("#7EE5C7", -1))
                
                setOuterStrokeColor(ColorParser.parseColor("#FFFFFF", -1))
                
                elements()["main_title"]?.setLimits(
                    9999,
                    9999,
                    20
                )
            }
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
