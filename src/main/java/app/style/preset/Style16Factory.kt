/*
 * Returns a fresh TextStyle for id 16, with a 20 main-title size and a centred shadow; every other
 * id is delegated to iRouter with the same arguments.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class Style16Factory : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle =
        when (styleId) {
            16 -> TextStyle().apply {

                textSizes["main_title"] = 20f

                shadowColor = ColorParser.parseColor("#4D000000", Color.BLACK)

                shadowOffset.set(0f, 0f)

                shadowRadius = 4f
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
}
