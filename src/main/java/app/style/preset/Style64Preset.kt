/*
 * Produces the preset for style id 64, a bold size 22 title in a light text color with a black
 * stroke, and passes other ids to the given router.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class Style64Preset : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 64) {
            return TextStyle().apply {
                fontSizes()["main_title"] = 22f
                setStyleId(64); setTextColor(ColorParser.parseColor("#E9DAC2", Color.BLACK)); setStrokeColor(ColorParser.parseColor("#000000", Color.BLACK))
                // Unlike the other presets, this keeps the fractional pixel value of 1 dp. At
                // density 2.625 the width is 2.625, not 2.
                setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics)); setBold(true)
                elements()["main_title"]?.setTextLimits(28, 1)
            }
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
