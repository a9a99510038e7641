/*
 * Produces the preset for style id 52 and delegates any other id to the router passed in. The
 * preset has a size 22 white title, a thin colored stroke, letter spacing of 0.03, a highlight
 * color and a white outer stroke. The title's limits are set through setLimits with three values,
 * not through setTextLimits.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class Style52Preset : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 52) {
            return TextStyle().apply {
                fontSizes()["main_title"] = 22f
                setStyleId(52)
                
                setTextColor(ColorParser.parseColor("#FFFFFF", Color.BLACK))
                // Half a dp is truncated to whole pixels, so any density below 2 gives 0f. For
                // example, 0.5 × 1.5 = 0.75 is stored as 0, while density 3 gives 1f.
                setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics).toInt().toFloat())
                // A fallback of -1 is 0xFFFFFFFF, the same as Color.WHITE, so a failed parse
                // yields opaque white.
                setStrokeColor(ColorParser.parseColor("#8829E8", -1))
                setLetterSpacing(0.03f)
                
                setHighlightColor(ColorParser.parseColor("#FFB1B1", -1))
                
                setOuterStrokeColor(ColorParser.parseColor("#FFFFFF", Color.BLACK))
                
                // The three limit values are passed as given.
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
