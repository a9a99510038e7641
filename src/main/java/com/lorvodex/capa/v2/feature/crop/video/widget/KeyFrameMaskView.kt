/*
 * Draws a white stroked frame inset by half the stroke so the stroke stays inside the view, plus a
 * full-height vertical line; setCurPlayPos stores the line's x offset in px and redraws.
 */
package com.lorvodex.capa.v2.feature.crop.video.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * The trimmer's window: a frame round the part of the video kept, with a line where it plays
 * (px from the window's left).
 */
class KeyFrameMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Declared before paint, whose initializer reads it; 2 dp becomes 6 px at density 3.
     */
    private val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // The qualified name is needed because inside apply a plain strokeWidth is the Paint's own
        // property.
        strokeWidth = this@KeyFrameMaskView.strokeWidth
    }

    private var curPlayPos: Long = 0

    fun setCurPlayPos(position: Long) {
        curPlayPos = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centred on its path, so insetting by half keeps all of it in bounds.
        val half = strokeWidth / 2
        canvas.drawRect(half, half, width - half, height - half, paint)
        // Clamped to the frame's inner edges: with width 300 and a 6 px stroke, 500 draws at x 297
        // and 0 at x 3.
        val x = curPlayPos.toFloat().coerceIn(half, width - half)
        canvas.drawLine(x, 0f, x, height.toFloat(), paint)
    }
}
