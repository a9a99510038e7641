/*
 * Builds a two-title text style for id 13 when that id is requested, and otherwise forwards the
 * request to the supplied router.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 13
 */
class Style13Builder : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 13) {
            val style = TextStyle().apply {
                textSizes["main_title"] = 34f
                // Neither size here depends on scaleRatio; both stay fixed whatever ratio is
                // passed in.
                textSizes["sub_title"] = 18f
                id = 13
                textColor = Color.WHITE
                strokeColor = ColorParser.parseColor("#FF2242", Color.BLACK)
                // One density-independent pixel is converted with the system display metrics and
                // truncated by toInt, so a density of 2.75 gives 2.
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt()
                outlineColor = ColorParser.parseColor("#FFB1BC", Color.BLACK)
                shadowOffset.set(4f, 4f)
                shadowRadius = 1f
                isBold = true
                // The safe calls do nothing when the elements map has no entry for that key.
                elements["main_title"]?.setSize(12, 1)
                elements["sub_title"]?.setSize(20, 1)
            }
            return style
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
