/*
 * Clamps progress to 0–100 and invalidates; each draw rebuilds a border path inset by half the
 * stroke width and strokes that fraction of its length.
 */
package ch.halcyon.squareprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for the squareprogressbar library's SquareProgressView (not served by a registry): a
 * line drawn clockwise along the view's border, from the top middle, over [progress] percent of it.
 */
class SquareProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var progress = 0.0
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 8 * context.resources.displayMetrics.density
    }

    fun setProgress(progress: Double) {
        this.progress = progress.coerceIn(0.0, 100.0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth / 2
        val right = width - inset
        val bottom = height - inset
        val border = Path().apply {
            moveTo(width / 2f, inset)
            lineTo(right, inset)
            lineTo(right, bottom)
            lineTo(inset, bottom)
            lineTo(inset, inset)
            close()
        }
        val measure = PathMeasure(border, false)
        val drawn = Path()
        measure.getSegment(0f, measure.length * (progress / 100).toFloat(), drawn, true)
        canvas.drawPath(drawn, paint)
    }
}
