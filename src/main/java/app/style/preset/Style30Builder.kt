/*
 * Builds the style for id 30, which puts white text on a black background, and passes any other id
 * on to the given router.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 30
 */
class Style30Builder : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 30) {
            val style = TextStyle().apply {
                textSizes["main_title"] = 18f
                textColor = Color.WHITE
                backgroundColor = Color.BLACK
                strokeColor = ColorParser.parseColor("#000000", Color.BLACK)
                borderColor = ColorParser.parseColor("#FFFFFF", Color.BLACK)
                // Converts 1dp with the system display metrics rather than an app context, and
                // toInt drops the fraction, so a density of 1.5 yields 1.
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt()
                shadowSpread = 1.2f
                // This call is skipped without error if elements holds no main_title entry.
                elements["main_title"]?.setSize(40, 2)
            }
            return style
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
