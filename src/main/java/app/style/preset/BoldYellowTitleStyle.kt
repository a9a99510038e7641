/*
 * Handles one link of the style router chain: id 61 gets a new bold TextStyle with yellow text and
 * a black stroke. Every other id is handed to iRouter with the same styleId and scaleRatio.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 61: bold yellow text with a black stroke, over its background image.
 */
class BoldYellowTitleStyle : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 61) {
            return TextStyle().apply {
                fontSizes()["main_title"] = 22f
                setStyleId(61)
                // An unparsable colour falls back to black, the second argument.
                setTextColor(ColorParser.parseColor("#FFD400", Color.BLACK))
                setStrokeColor(Color.BLACK)
                // The 1 dp stroke is converted to pixels and truncated toward zero. At density 3
                // it gives 3, and at 1.5 it gives 1.
                setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    1f, Resources.getSystem().displayMetrics).toInt())
                setBold(true)
                // The limits apply only if the new style already has a main_title element.
                elements()["main_title"]?.setTextLimits(28, 1)
            }
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
