package app.style.preset

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

/**
 * 带边框 + 字体风格色 三层叠加
 */
class Style29Factory : StyleRouter {
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle =
        when (styleId) {
            // Ids other than 29 fall through to iRouter.
            29 -> TextStyle().apply {

                textSizes["main_title"] = 18f

                this.styleId = 29

                // The fill is transparent, so the glyphs show only as stroke and outline over the
                // white background.
                textColor = Color.TRANSPARENT

                backgroundColor = Color.WHITE

                // Stroke, border and outline all use the same blue, forming the layered frame.
                strokeColor = ColorParser.parseColor("#3D8AF5", Color.BLACK)

                borderColor = ColorParser.parseColor("#3D8AF5", Color.BLACK)

                // Truncated to an int, at least 1 px: 0.5dp would round down to 0 below density 2
                // and leave the transparent text with no stroke.
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics).toInt().coerceAtLeast(1)

                // The shadow colour is transparent, so the offset and radius below draw nothing
                // visible.
                shadowColor = Color.TRANSPARENT

                outlineColor = ColorParser.parseColor("#3D8AF5", Color.BLACK)

                shadowOffset.set(2f, 3f)


                shadowRadius = 1f

                elements["main_title"]?.apply {

                    // Skipped if "main_title" is missing.
                    alignAndBreak(40, 2)
                }
            }
            else -> iRouter.route(iRouter, styleId, scaleRatio)
        }
}
