package app.core.capa.common.utils

import android.graphics.Bitmap
import android.graphics.Color

/** Reads the main colours of a picture (a video frame), as the canvas panel offers them. */
object BitmapColorHelper {

    private const val MAX_COLORS = 6

    /**
     * The most frequent colours of [bitmap] ("#RRGGBB", most frequent first, at most six), read on
     * a grid of samples with each channel rounded to 32 steps; null without a picture.
     */
    fun extractPaletteColors(bitmap: Bitmap?): List<String>? {
        if (bitmap == null || bitmap.width == 0 || bitmap.height == 0) return null
        val counts = HashMap<Int, Int>()
        val step = maxOf(1, minOf(bitmap.width, bitmap.height) / 16)
        for (x in 0 until bitmap.width step step) {
            for (y in 0 until bitmap.height step step) {
                val pixel = bitmap.getPixel(x, y)
                val key = Color.rgb(Color.red(pixel) and 0xF8, Color.green(pixel) and 0xF8, Color.blue(pixel) and 0xF8)
                counts[key] = (counts[key] ?: 0) + 1
            }
        }
        return counts.entries.sortedByDescending { it.value }.take(MAX_COLORS)
            .map { String.format("#%06X", it.key and 0xFFFFFF) }
    }
}
