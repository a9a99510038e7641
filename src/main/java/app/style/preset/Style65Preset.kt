/*
 * Builds the preset for style id 65 and delegates other ids to the given router. The preset is a
 * bold white size 20 title with a black stroke and a semi-transparent black shadow, with
 * setTextLimits(16, 1) applied to the main_title element.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class Style65Preset : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 65) {
            return TextStyle().apply {
                fontSizes()["main_title"] = 20f
                setStyleId(65); setTextColor(ColorParser.parseColor("#FFFFFF", Color.BLACK)); setStrokeColor(ColorParser.parseColor("#000000", Color.BLACK))
                // The stroke width of 0.5 is passed as given, with no dp conversion. In the shadow
                // color, the alpha 0x8A is 138 of 255, about 54%.
                setBold(true); setStrokeWidth(0.5f); setShadowColor(ColorParser.parseColor("#8A000000", Color.BLACK))
                // Each axis is offset by 1 dp in untruncated pixels, so density 3 gives an offset
                // of (3, 3).
                shadowOffset().set(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics)); setShadowRadius(1.0f)
                elements()["main_title"]?.setTextLimits(16, 1)
            }
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
