/*
 * Builds the italic preset for style id 35, with a 22 main-title size, a 1 dp stroke and
 * separately parsed fill, stroke, shadow and glow colours, and passes any other id to the next
 * router unchanged.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class TitleStyle35Provider : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return if (styleId == 35) {
            val root = TextStyle()
            root.textSizes["main_title"] = 22f
            root.textColor = ColorParser.parseColor("#FFFFFF", Color.BLACK)
            val fixedColor = ColorParser.parseColor("#FF2442", Color.BLACK)
            root.strokeColor = fixedColor
            root.styleId = styleId
            // One dp is scaled by the system density and truncated toward zero, so density 1.5
            // gives 1.5 px, stored as 1.
            root.strokeWidth =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt()
            root.shadowColor = ColorParser.parseColor("#000000", Color.BLACK)
            root.glowColor = ColorParser.parseColor("#000000", Color.BLACK)
            root.outlineWidth = 0
            root.isItalic = true
            root
        } else {
            iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
