/*
 * Builds the style for ID 55 with white text, a #1C5600 stroke, an #E9FF90 edge colour and a white
 * background; other IDs pass to the given router.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

    class StylePreset55 : StyleRouter {
        override fun route(router: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
            if (styleId == 55) {
                val style = TextStyle().apply {
                    textSizes["main_title"] = 22f
                    id = 55
                    setTextColor(ColorParser.parseColor("#FFFFFF", Color.BLACK))
                    // The 0.5dp outline becomes pixels through the system display metrics, so it
                    // depends on the device: density 2 gives exactly 1.
                    setOutlineWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics).toInt())
                    setStrokeColor(ColorParser.parseColor("#1C5600", Color.WHITE))
                    setLetterSpacing(0.03f)
                    setEdgeColor(ColorParser.parseColor("#E9FF90", Color.WHITE))
                    setBackgroundColor(ColorParser.parseColor("#FFFFFF", Color.BLACK))
                    // Passes three values, the same as preset 54.
                    elements["main_title"]?.setTextLimits(9999, 9999, 20)
                }
                return style
            }
            return router.route(router, styleId, scaleRatio)
        }
    }
