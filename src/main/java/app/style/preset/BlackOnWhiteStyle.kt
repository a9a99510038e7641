/*
 * Returns a fixed-size style for style id 31 and passes any other id to the router it was handed,
 * so it can sit as one link in a chain such as ChainedStyleRouter.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle

class BlackOnWhiteStyle : StyleRouter {

    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 31) {
            return TextStyle().apply {
                val fontSize = 24f
                fontSizes()["main_title"] = fontSize
                setStyleId(31)
                setTextColor(Color.BLACK)
                setStrokeColor(Color.WHITE)
                val strokeWidth = 1f
                // The 1 dp stroke is turned into pixels with the system display metrics and then
                // truncated, so density 2.75 gives 2 px.
                setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    strokeWidth, Resources.getSystem().displayMetrics).toInt())
                setLineSpacing(1.2f)
                setFillMain(true)
            }
        } else {
            return iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
