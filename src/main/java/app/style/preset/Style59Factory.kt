/*
 * Builds style 59, a 22-size main title in a single fill colour with no stroke, shadow or bold set
 * here; any other id is passed to iRouter along with iRouter itself as the first argument.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class Style59Factory : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle =
        when (styleId) {
            59 -> TextStyle().apply {

                textSizes["main_title"] = 22f

                this.styleId = 59

                textColor = ColorParser.parseColor("#FFFFFF", Color.BLACK)

                elements["main_title"]?.apply {

                    // Runs only if "main_title" exists.
                    alignAndBreak(30, 1)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
}
