/*
 * Supplies the style for id 43 with a filled main title, a colored stroke and an offset shadow;
 * any other id is routed onward through iRouter with the same arguments, so a ChainedStyleRouter
 * delegate moves on to its next link.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class RedAccentStyle : StyleRouter {

    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 43) {
            return TextStyle().apply {
                val fontSize = 28f
                fontSizes()["main_title"] = fontSize
                setStyleId(43)
                // Half a dp is truncated to whole pixels, so density 3.0 gives 1 px.
                setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.5f, Resources.getSystem().displayMetrics).toInt())
                setTextColor(ColorParser.parseColor("#ffffff", Color.BLACK))
                setStrokeColor(ColorParser.parseColor("#ff2442", Color.BLACK))
                setShadowColor(ColorParser.parseColor("#FF0023", Color.BLACK))
                shadowOffset().set(4f, 2f)
                setShadowRadius(1f)
                setFillMain(true)
                // This does nothing when main_title is absent.
                textElements()["main_title"]?.apply {
                    setTextLimit(16, 1)
                }
            }
        } else {
            return iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
