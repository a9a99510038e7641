/*
 * Returns the preset for style id 69, a bold white size 20 title on a solid colored background
 * with rounded corners, and passes every other id to the given router.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class Style69Preset : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 69) {
            return TextStyle().apply {
                fontSizes()["main_title"] = 20f
                setStyleId(69); setTextColor(ColorParser.parseColor("#FFFFFF", Color.BLACK)); setBackgroundColor(ColorParser.parseColor("#113AF5", Color.BLACK))
                // The radius is 16 dp in untruncated pixels, so it is 48 at density 3 and 42 at
                // density 2.625.
                setBackgroundRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics)); setBold(true)
                elements()["main_title"]?.setTextLimits(48, 3)
            }
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
