/*
 * Builds the style for id 37, setting primary and secondary text and stroke colors, a 1 dp stroke,
 * letter spacing and a shadow; the size stays fixed and unmatched ids are passed to iRouter.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class TealTitleStyle : StyleRouter {

    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 37) {
            return TextStyle().apply {
                val fontSize = 24f
                fontSizes()["main_title"] = fontSize
                setStyleId(37)
                setTextColor(ColorParser.parseColor("#047D98", Color.BLACK))
                setSecondaryTextColor(ColorParser.parseColor("#FFE4B8", Color.BLACK))
                setStrokeColor(ColorParser.parseColor("#FFE4B8", Color.BLACK))
                setSecondaryStrokeColor(ColorParser.parseColor("#FFE4B8", Color.BLACK))
                // This is 1 dp in pixels from the system display metrics, truncated, so density
                // 1.5 yields 1.
                setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1f, Resources.getSystem().displayMetrics).toInt())
                setLetterSpacing(0.2f)
                setShadowColor(ColorParser.parseColor("#900000", Color.BLACK))
                setShadowType(0)
                shadowOffset().set(4f, 4f)
                setShadowRadius(1f)
                // The text limit only applies when a main_title element already exists.
                textElements()["main_title"]?.apply {
                    setTextLimit(16, 1)
                }
            }
        } else {
            return iRouter.route(iRouter, styleId, scaleRatio)
        }
    }
}
