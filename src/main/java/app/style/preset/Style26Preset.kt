/*
 * Returns a fixed preset for style id 26 and forwards every other id unchanged to the given
 * router. The preset is a bold white title with a highlight color and an inner and outer stroke.
 * Its stroke width is converted from dp using the system display metrics, not the view's own
 * resources, and scaleRatio is not read here.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 26: 底纹 + 双层边框
 */
class Style26Preset : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        // Only id 26 builds a style here; any other id drops through to the delegate call at the
        // end.
        if (styleId == 26) {
            return TextStyle().apply {
                fontSizes()["main_title"] = 16f
                setStyleId(26)
                setTextColor(Color.WHITE)
                setBold(true)
                
                // The fallback is opaque black, used if parsing the color fails.
                setHighlightColor(ColorParser.parseColor("#FFB1BC", Color.BLACK))
                
                // Inner and outer border share the same color
                setStrokeColor(ColorParser.parseColor("#FF2442", Color.BLACK))
                setOuterStrokeColor(ColorParser.parseColor("#FF2442", Color.BLACK))
                
                // The width is 2 dp in pixels, truncated to a whole pixel and then stored as a
                // float. For example, density 2.75 gives 5.5, which is stored as 5f.
                setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt().toFloat())
                
                setLineSpacing(1.2f)
                
                // Called inside apply, so it acts on the new style's main_title element and does
                // nothing if that element is absent.
                elements()["main_title"]?.setTextLimits(
                    40,
                    2
                )
            }
        }
        // Reached for every id other than 26; the router passes itself on as the first argument.
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
