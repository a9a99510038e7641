/*
 * Handles one link of the style router chain. Id 66 returns a new TextStyle with pale yellow text
 * and a dark half-dp stroke. Other ids go to iRouter, which receives the same styleId and
 * scaleRatio.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 66: pale yellow text with a thin dark stroke, over its background image.
 */
class PaleYellowStyle : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 66) {
            return TextStyle().apply {
                fontSizes()["main_title"] = 22f
                setStyleId(66)
                // Each unparsable hex colour falls back to black.
                setTextColor(ColorParser.parseColor("#FFF3B0", Color.BLACK))
                setStrokeColor(ColorParser.parseColor("#5C4A1E", Color.BLACK))
                // Half a dp is truncated after conversion, so below density 2 the stroke width
                // becomes 0. For example, 0.5 dp at density 1.5 gives 0.75, which becomes 0.
                setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    0.5f, Resources.getSystem().displayMetrics).toInt())
                elements()["main_title"]?.setTextLimits(28, 1)
            }
        }
        // Reached only when styleId is not 66.
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
