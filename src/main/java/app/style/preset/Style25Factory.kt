/*
 * Builds style 25, a bold white 12-size main title with a coloured stroke and an offset shadow;
 * ids other than 25 fall through to iRouter.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * 文字样式   字体小一点  粗体   三层叠加
 */
class Style25Factory : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle =
        when (styleId) {
            25 -> TextStyle().apply {

                this.styleId = 25

                textSizes["main_title"] = 12f

                textColor = Color.WHITE

                strokeColor = ColorParser.parseColor("#FF2442", Color.BLACK)

                // One dp in pixels from the system display metrics, truncated by toInt: density
                // 2.75 gives 2.75, stored as 2, and density 0.75 gives 0.
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt()

                shadowColor = ColorParser.parseColor("#FF0023", Color.BLACK)

                shadowOffset.set(4f, 4f)


                shadowRadius = 1f

                bold = true

                elements["main_title"]?.apply {

                    // Skipped silently when "main_title" is missing.
                    alignAndBreak(20, 1)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
}
