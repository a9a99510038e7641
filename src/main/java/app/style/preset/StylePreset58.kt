/*
 * Builds the style for ID 58, with white text at letter spacing 0.05, a black stroke and
 * background, and a #4845FF edge colour; other IDs go to the given router.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

    class StylePreset58 : StyleRouter {
        override fun route(router: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
            if (styleId == 58) {
                val style = TextStyle().apply {
                    textSizes["main_title"] = 22f
                    id = 58
                    setTextColor(ColorParser.parseColor("#FFFFFF", Color.BLACK))
                    setLetterSpacing(0.05f)
                    // Converted from 0.5dp using system metrics and then truncated, so on any
                    // density below 2 the width becomes 0.
                    setOutlineWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics).toInt())
                    setStrokeColor(ColorParser.parseColor("#000000", Color.BLACK))
                    setEdgeColor(ColorParser.parseColor("#4845FF", Color.WHITE))
                    setBackgroundColor(ColorParser.parseColor("#000000", Color.BLACK))
                    // Null-safe: nothing happens when no main_title element exists.
                    elements["main_title"]?.setTextLimits(20, 1)
                }
                return style
            }
            return router.route(router, styleId, scaleRatio)
        }
    }
