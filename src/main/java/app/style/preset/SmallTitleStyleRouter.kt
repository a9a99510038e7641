/*
 * Returns a bold preset for style id 18 with no stroke or shadow set, and sends other ids to
 * iRouter. scaleRatio is unused here.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle

class SmallTitleStyleRouter : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            18 -> {
                TextStyle().apply {
                    textSizes()["main_title"] = 18f
                    setStyleId(18)
                    setTextColor(Color.BLACK)
                    setBold(true)
                    // The limit is skipped when elements() has no main_title.
                    elements()["main_title"]?.setTextLimit(32, 1)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
