/*
 * Returns a bold black style for ID 6 whose title size follows scaleRatio; other IDs go on to the
 * passed-in router.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle
import xy.utils.device.ColorParser

class StylePreset6 : StyleRouter {
  override fun route(router: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
    if (styleId == 6) {
      val style =
        TextStyle().apply {
          id = 6
          // With scaleRatio 1.5 this gives 1.5 × 33 = 49.5f.
          textSizes["main_title"] = scaleRatio * 33f
          setTextColor(ColorParser.parseColor("#ff000000", Color.BLACK))
          setLineSpacing(1.2f)
          setBold(true)
        }
      return style
    }
    return router.route(router, styleId, scaleRatio)
  }
}
