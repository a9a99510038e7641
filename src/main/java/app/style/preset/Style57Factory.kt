/*
 * Builds style 57, a bold 22-size main title with a coloured fill and a 2 dp stroke; every other
 * id goes to iRouter.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * 文字色+粗体+描边
 */
class Style57Factory : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle =
        when (styleId) {
            // A new TextStyle is constructed on every call with id 57, so results are not shared
            // between callers.
            57 -> TextStyle().apply {

                textSizes["main_title"] = 22f

                this.styleId = 57

                textColor = ColorParser.parseColor("#4809FD", Color.BLACK)

                bold = true

                // Two dp in pixels, truncated: density 2.625 gives 5.25, stored as 5.
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()

                strokeColor = ColorParser.parseColor("#9FFF8F", Color.BLACK)

                elements["main_title"]?.apply {

                    // Applied only when "main_title" is present.
                    alignAndBreak(20, 1)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
}
