/*
 * Each draw strokes two arcs on the same oval: a full track, and a reached arc that starts at -90°
 * (twelve o'clock) and sweeps 360 × progress / 100 degrees. Changing the progress or the stroke
 * width invalidates the view, so it redraws with the new value.
 */
package com.lorvodex.top.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top as [progress] goes from 0 to 100: the reached part in
 * white over a faint track.
 */
class RoundProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Stroke width in pixels, 3dp to start with; at density 2.0 that gives 6.
     */
    private var reachedWidth = (3 * resources.displayMetrics.density).toInt()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0x4DFFFFFF
    }
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val oval = RectF()

    /** From 0 to 100; values outside are clamped. */
    var progress: Int = 0
        set(value) {
            // For example, 150 is stored as 100 and -5 as 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    fun getMProgress(): Int = progress

    fun setReachedWidth(width: Int) {
        reachedWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = reachedWidth / 2f
        // The oval is inset by half the stroke because the stroke is centred on the path; without
        // the inset its outer half would cross the padding.
        oval.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        trackPaint.strokeWidth = reachedWidth.toFloat()
        reachedPaint.strokeWidth = reachedWidth.toFloat()
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // Progress 25 sweeps 90°, ending at three o'clock, and progress 100 closes the ring.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, reachedPaint)
    }
}
