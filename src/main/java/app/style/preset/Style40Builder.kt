/*
 * Builds the id 40 style with stroke, outline, shadow, background, border, glow and line spacing
 * all set, and hands every other id to the router it receives.
 */
package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * Style 40
 */
class Style40Builder : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        if (styleId == 40) {
            val style = TextStyle().apply {
                textSizes["main_title"] = 26f
                id = 40
                textColor = ColorParser.parseColor("#000000", Color.BLACK)
                // Converts 2dp with the system display metrics and truncates the result, so a
                // density of 2.75 gives 5.5, which is stored as 5.
                strokeWidth  = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
                // This preset passes Color.WHITE as the second argument for its white colors,
                // where the other presets pass Color.BLACK for every parse.
                strokeColor  = ColorParser.parseColor("#ffffff", Color.WHITE)
                outlineColor = ColorParser.parseColor("#000000", Color.BLACK)
                // The shadow offset object is mutated in place with set rather than replaced, and
                // the radius is set on the same line.
                shadowOffset.set(2f, 2f); shadowRadius = 1f
                backgroundColor = ColorParser.parseColor("#ffffff", Color.WHITE)
                borderColor = ColorParser.parseColor("#000000", Color.BLACK)
                glowColor = ColorParser.parseColor("#ffffff", Color.WHITE)
                lineSpacing = 0.5f
                // This has an effect only if elements already contains main_title.
                elements["main_title"]?.setSize(16, 1)
            }
            return style
        }
        return iRouter.route(iRouter, styleId, scaleRatio)
    }
}
