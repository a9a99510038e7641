/*
 * Builds the style for ID 28, with white text and stroke and a #255CAC shadow offset by 4, and
 * forwards every other ID to the router passed in.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

    class StylePreset28 : StyleRouter {
        override fun route(router: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
            if (styleId == 28) {
                val style = TextStyle().apply {
                    textSizes["main_title"] = 18f
                    setTextColor(Color.WHITE)
                    setStrokeColor(ColorParser.parseColor("#FFFFFF", Color.BLACK))
                    // Converts 1dp to pixels with the system display density, then truncates with
                    // toInt(); at density 2.75 this gives 2.75 and then 2.
                    setOutlineWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt())
                    setShadowColor(ColorParser.parseColor("#255CAC", Color.BLACK))
                    shadowOffset.set(4F, 4F)
                    setStrokeWidth(1.0f)
                    setLineSpacing(1.2f)
                    elements["main_title"]?.setTextLimits(40, 2)
                }
                return style
            }
            return router.route(router, styleId, scaleRatio)
        }
    }
