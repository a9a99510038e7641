/*
 * Parses a color string, returning white instead of throwing when parsing rejects it.
 */
package app.keyboard

import android.graphics.Color

import androidx.annotation.Size

object ColorParser {
 fun parseColor(@Size(min = 1L) colorString: String) :Int {
        return try {
            Color.parseColor(colorString)
        }catch (e : IllegalArgumentException)
        {
            Color.WHITE
        }
    }
}
