/*
 * Parses a color string into a color int, adding a leading "#" when missing and returning
 * defaultColor when the string is empty or cannot be parsed.
 */
package xy.utils.device

import android.graphics.Color
import android.text.TextUtils

object ColorParser {
    fun parseColor(color: String, defaultColor: Int): Int {
        if (TextUtils.isEmpty(color)) {
            return defaultColor
        }
        var realColor: String
        realColor = if (!color.startsWith("#")) {
            "#$color"
        } else {
            color
        }
        return try {
            Color.parseColor(realColor)
        } catch (e: Exception) {
            e.printStackTrace()
            defaultColor
        }
    }
}
