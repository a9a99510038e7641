/*
 * Builds style 24, a bold black 18-size main title with 1.8 line spacing; other ids go to iRouter.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle

/**
 *  粗体+1.8倍行距
 */
class Style24Factory : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle =
        when (styleId) {
            24 -> TextStyle().apply {

                textSizes["main_title"] = 18f

                this.styleId = 24

                textColor = Color.BLACK

                bold = true

                lineSpacing = 1.8f

                // The alignAndBreak call runs only when the fresh style already holds a main_title
                // element.
                elements["main_title"]?.apply {

                    alignAndBreak(36, 3)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
}
