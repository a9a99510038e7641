/*
 * Returns a fixed style for ID 17; any other ID goes to the given router with its arguments
 * unchanged.
 */
package app.style.preset

import android.graphics.Color
import app.capa.download.TextStyle

class StylePreset17 : StyleRouter {
  override fun route(router: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
    if (styleId == 17) {
      val style =
        TextStyle().apply {
          textSizes["main_title"] = 18f
          id = 17
          setTextColor(Color.WHITE)
          setBold(true)
          // The safe call skips the limits when no main_title element exists.
          elements["main_title"]?.setTextLimits(32, 1)
        }
      return style
    }
    return router.route(router, styleId, scaleRatio)
  }
}
