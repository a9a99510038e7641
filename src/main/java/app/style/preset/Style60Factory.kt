/*
 * Builds style 60, a bold 22-size main title over a transparent background with a coloured border
 * and a 1 dp stroke width; other ids fall through to iRouter.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * 带边框
 */
class Style60Factory : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle =
        when (styleId) {
            60 -> TextStyle().apply {

                textSizes["main_title"] = 22f

                this.styleId = 60

                textColor = ColorParser.parseColor("#DDFF83", Color.BLACK)

                bold = true

                backgroundColor = Color.TRANSPARENT

                borderColor = ColorParser.parseColor("#C18FFF", Color.BLACK)

                // One dp from the system display metrics, truncated toward zero: density 1.5 gives
                // 1.5, stored as 1; density 0.75 gives 0.
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt()

                elements["main_title"]?.apply {

                    // No effect unless "main_title" is present.
                    alignAndBreak(30, 1)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
}
