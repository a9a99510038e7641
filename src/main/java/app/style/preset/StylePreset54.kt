/*
 * Builds the style for ID 54 with white text, a #3C23D5 stroke, a #D38AFF edge colour and a white
 * background; other IDs go to the router passed in.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

    class StylePreset54 : StyleRouter {
        override fun route(router: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
            if (styleId == 54) {
                val style = TextStyle().apply {
                    textSizes["main_title"] = 22f
                    id = 54
                    setTextColor(ColorParser.parseColor("#FFFFFF", Color.BLACK))
                    // Half a dip in pixels, cut down by toInt(): density 3 gives 1.5 and so 1,
                    // while density 1 gives 0.5 and so 0.
                    setOutlineWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics).toInt())
                    setStrokeColor(ColorParser.parseColor("#3C23D5", Color.WHITE))
                    setLetterSpacing(0.03f)
                    setEdgeColor(ColorParser.parseColor("#D38AFF", Color.WHITE))
                    setBackgroundColor(ColorParser.parseColor("#FFFFFF", Color.BLACK))
                    // Unlike the two-argument calls in other presets, this passes three values.
                    elements["main_title"]?.setTextLimits(9999, 9999, 20)
                }
                return style
            }
            return router.route(router, styleId, scaleRatio)
        }
    }
