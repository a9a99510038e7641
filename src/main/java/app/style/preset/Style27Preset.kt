/*
 * Builds the preset for style id 27, and forwards any other id to the given router. The preset has
 * a white, size 18 title with a 1 dp stroke and a shadow offset by (4, 4), both in the same color.
 * Unlike most presets in this package, it never calls setStyleId.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 27: 文本 + 文字阴影
 */
class Style27Preset : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 27) {
            return TextStyle().apply {
                fontSizes()["main_title"] = 18f
                setTextColor(Color.WHITE)
                setStrokeColor(ColorParser.parseColor("#E28D00", Color.BLACK))
                // The value is 1 dp in pixels, truncated to an int. At density 1.5 this is 1.5,
                // stored as 1f.
                setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt().toFloat())
                // The shadow reuses the stroke's color string, so changing one means changing
                // both.
                setShadowColor(ColorParser.parseColor("#E28D00", Color.BLACK))
                shadowOffset().set(4f, 4f)
                setShadowRadius(1f)
                setLineSpacing(1.2f)
                elements()["main_title"]?.setTextLimits(
                    40,
                    2
                )
            }
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
