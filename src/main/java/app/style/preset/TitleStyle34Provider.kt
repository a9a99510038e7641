/*
 * Returns a built text style for style id 34 and otherwise forwards the call, with the same router
 * as both receiver and first argument, so providers can be chained. The preset fills and outlines
 * with one parsed colour, draws stroke, shadow and glow in black, and offsets the shadow by 4 in
 * both axes.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class TitleStyle34Provider : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return if (styleId == 34) {
            val root = TextStyle()
            root.textSizes["main_title"] = 18f
            root.textColor = ColorParser.parseColor("#FCBD54", Color.BLACK)
            val fixedColor = Color.BLACK
            root.strokeColor = fixedColor
            root.shadowColor = fixedColor
            root.glowColor = fixedColor
            // Two dp become pixels via the system density and are truncated, so density 2.75 gives
            // 5.5, stored as 5.
            root.strokeWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    Resources.getSystem().displayMetrics,
                ).toInt()
            val outlineColor = ColorParser.parseColor("#FCBD54", Color.BLACK)
            root.outlineColor = outlineColor
            root.outlineWidth = 0
            root.shadowOffset.set(4f, 4f)
            root.shadowRadius = 1f
            root.lineSpacing = 1.2f
            root.elements["main_title"]?.setLineLimit(40, 2)
            root
        } else {
            iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
