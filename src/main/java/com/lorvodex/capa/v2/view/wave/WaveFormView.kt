/*
 * Paints a WaveformResult as one vertical line per pixel column, centred on the view's middle;
 * assigning waveform triggers a redraw.
 */
package com.lorvodex.capa.v2.view.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import capa.music.crop.wave.WaveformResult

/** Draws a track's waveform across its width: one bar from each window's min to its max. */
class WaveFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    var waveform: WaveformResult? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val wave = waveform ?: return
        // A width of zero would divide by zero in the column mapping below.
        if (wave.length == 0 || width == 0) return
        // Full scale for signed samples of wave.bits bits. With 16 bits it is 32768, so a sample
        // of 16384 reaches half of middle above the centre line.
        val full = (1 shl (wave.bits - 1)).toFloat()
        val middle = height / 2f
        for (x in 0 until width) {
            // Maps column x to a window, and data holds two values per window, hence the *2. With
            // length 1000 and width 500, x=3 picks window 6, indices 12 and 13. The Long product
            // keeps x*length from overflowing Int.
            val i = (x.toLong() * wave.length / width).toInt() * 2
            canvas.drawLine(x.toFloat(), middle - wave.data[i + 1] / full * middle, x.toFloat(), middle - wave.data[i] / full * middle, paint)
        }
    }
}
