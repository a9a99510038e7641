/*
 * Returns a new TextStyle for style id 7, or the result of iRouter for any other id. No stroke or
 * text limit is set in this branch.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class ScaledFrameStyleRouter : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        return when (styleId) {
            7 -> {
                TextStyle().apply {
                    // 44f is scaled directly with no bound, so a scaleRatio of 1.5 yields 66f.
                    textSizes()["main_title"] = 44f * scaleRatio
                    setTextColor(Color.WHITE)
                    setShadowColor(ColorParser.parseColor("#66000000", Color.BLACK))
                    shadowOffset()[2f] = 2f // shadow offset (dx, dy)
                    setShadowRadius(4f)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
