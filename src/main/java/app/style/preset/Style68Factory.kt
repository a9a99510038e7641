/*
 * Builds style 68, a bold 16-size main title with a transparent fill, so only its 1 dp stroke and
 * soft shadow show; other ids are passed to iRouter.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * 无文字色+白色描边+字体阴影色
 */
class Style68Factory : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle =
        when (styleId) {
            68 -> TextStyle().apply {

                textSizes["main_title"] = 16f

                this.styleId = 68

                textColor = Color.TRANSPARENT

                // Truncated to whole pixels: density 2 gives 2, and density 0.75 gives 0.
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt()

                strokeColor = ColorParser.parseColor("#FFFFFF", Color.BLACK)

                shadowColor = ColorParser.parseColor("#40000000", Color.BLACK)

                // The shadow drops 1 on y with radius 5, so it spreads more than it shifts.
                shadowOffset.set(0f, 1f)

                shadowRadius = 5f

                bold = true

                elements["main_title"]?.apply {

                    // Only applied when "main_title" is present.
                    alignAndBreak(24, 1)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
}
