/*
 * Handles one link in a chain of style routers. Id 22 gets a freshly built TextStyle; any other id
 * is passed on to iRouter unchanged. A new style object is built on every call.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 22: white text with a blue 1 dp stroke.
 */
class BlueBorderedStyle : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 22) {
            return TextStyle().apply {
                fontSizes()["main_title"] = 16f
                setStyleId(22)
                setTextColor(Color.WHITE)
                setStrokeColor(ColorParser.parseColor("#2F6BFF", Color.BLACK))
                // This converts 1 dp to pixels with the system display metrics, then truncates. At
                // density 2.75 it gives 2.75, which becomes 2.
                setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    1f, Resources.getSystem().displayMetrics).toInt())
                setFillMain(true)
                // The safe call skips the limits when the style has no main_title element.
                elements()["main_title"]?.setTextLimits(24, 2)
            }
        }
        // The router passes itself both as the target and as the first argument, so the next link
        // receives the same router.
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
