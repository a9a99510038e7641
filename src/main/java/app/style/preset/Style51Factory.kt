/*
 * Builds style 51, a 20-size main title whose stroke and shadow share one colour, drawn over a
 * transparent background with a border colour; other ids go to iRouter.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * 字体描边色（阴影色）
 */
class Style51Factory : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle =
        when (styleId) {
            51 -> TextStyle().apply {

                textSizes["main_title"] = 20f

                this.styleId = 51

                textColor = ColorParser.parseColor("#CC063DFF", Color.BLACK)

                strokeColor = ColorParser.parseColor("#B5FC4F", Color.BLACK)

                // Parsed from the same string as strokeColor, so shadow and stroke share a hue.
                shadowColor = ColorParser.parseColor("#B5FC4F", Color.BLACK)

                shadowOffset.set(-4f, 2f)

                shadowRadius = 4f

                // Half a dp truncated to whole pixels: density 1.5 gives 0.75, stored as 0, and
                // density 3 gives 1.5, stored as 1.
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics).toInt()

                backgroundColor = Color.TRANSPARENT

                borderColor = ColorParser.parseColor("#FFFFFF", Color.BLACK)

                elements["main_title"]?.apply {

                    alignAndBreak(9999, 9999, breakHint = 0)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
}
