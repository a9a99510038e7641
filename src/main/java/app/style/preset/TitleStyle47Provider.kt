/*
 * Builds the preset for style id 47 and forwards other ids to the given router. Fill, shadow and
 * outline colours are each parsed from their own string, the shadow offset is (3, 4) with radius
 * 1, and main_title gets a line limit only when that element exists.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class TitleStyle47Provider : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return if (styleId == 47) {
            val root = TextStyle()
            root.textSizes["main_title"] = 24f
            root.styleId = styleId
            // As in the other presets, 0.5 dp truncates to 0 px on densities under 2.
            root.strokeWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    0.5f,
                    Resources.getSystem().displayMetrics,
                ).toInt()
            val fixedColor = ColorParser.parseColor("#ffffff", Color.BLACK)
            root.textColor = fixedColor
            root.shadowColor = ColorParser.parseColor("#000000", Color.BLACK)
            root.outlineColor = ColorParser.parseColor("#FF5F7C", Color.BLACK)
            root.shadowOffset.set(3f, 4f)
            root.shadowRadius = 1f
            root.elements["main_title"]?.setLineLimit(16, 1)
            root
        } else {
            iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
