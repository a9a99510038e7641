/*
 * Returns the style for id 42, with a transparent text color, a thin stroke and an unshifted
 * shadow of radius 12; scaleRatio is ignored and other ids go on to the given router.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class CreamTitleStyle : StyleRouter {

    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 42) {
            return TextStyle().apply {
                val fontSize = 24f
                fontSizes()["main_title"] = fontSize
                setStyleId(42)
                setTextColor(Color.TRANSPARENT)
                // At density 1.5 the 0.5 dp width is 0.75 px, which toInt truncates to 0; from
                // density 2.0 up it is at least 1.
                setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.5f, Resources.getSystem().displayMetrics).toInt())
                setStrokeColor(ColorParser.parseColor("#FFFACD", Color.BLACK))
                setShadowColor(ColorParser.parseColor("#FFFAC6", Color.BLACK))
                shadowOffset().set(0f, 0f)
                setShadowRadius(12f)
                // The limit applies only if a main_title element already exists; otherwise the
                // safe call skips it.
                textElements()["main_title"]?.apply {
                    setTextLimit(16, 1)
                }
            }
        } else {
            return iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
