/*
 * Builds the preset for style id 41, setting a 24 main-title size, a shadow radius of 24 with zero
 * offset, letter spacing 0.2 and an outline colour, and delegates every other id to the router
 * passed in.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class TitleStyle41Provider : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return if (styleId == 41) {
            val root = TextStyle()
            root.textSizes["main_title"] = 24f
            root.styleId = styleId
            // The glyph fill is fully transparent, so the outline and shadow carry the look.
            root.textColor = Color.TRANSPARENT
            // Half a dp is truncated after scaling, so any system density below 2 yields a stroke
            // width of 0 px, while density 3 gives 1.
            root.strokeWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    0.5f,
                    Resources.getSystem().displayMetrics,
                ).toInt()
            root.shadowColor = ColorParser.parseColor("#F7C6FF", Color.BLACK)
            val fixedColor = ColorParser.parseColor("#FF81DB", Color.BLACK)
            root.outlineColor = fixedColor
            root.shadowOffset.set(0f, 0f)
            root.shadowRadius = 24f
            root.letterSpacing = 0.2f
            root.elements["main_title"]?.setLineLimit(16, 1)
            root
        } else {
            iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
