/*
 * Draws rounded bars for stored time ranges, clipped to the visible scroll window. draw turns the
 * visible pixel window into times through the slice helper, intersects each range with that
 * window, and maps the clipped times back to pixels relative to the scroll offset. setLineHeight
 * must be given a positive value before the first draw.
 */
package app.timeline.line

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorInt
import app.capa.switchmap.timeline.BaseSliceDrawer
import kotlin.math.max
import kotlin.math.min

class SimpleLineDrawer : BaseSliceDrawer() {
    private var lineHeight = 0
    private val linePaint = Paint()
    private val lineBeans = ArrayList<LineRange>()

    override fun onAttach() {
        // no-op
    }

    override fun onDetach() {
        // no-op
    }

    override fun draw(canvas: Canvas) {
        // Throws instead of silently drawing nothing.
        if (lineHeight <= 0) {
            throw Exception("Simple Line height must > 0 !!!")
        }
        if (lineBeans.isEmpty()) return
        val sliceHelper = getTimelineView().getSliceHelper()
        val xOffset = getTimelineView().getScrollOffset()
        val leftMargin = xOffset
        val rightMargin = xOffset + getDrawWidth()
        val startTime = sliceHelper.getTimeAtDistance(leftMargin)
        var endTime = sliceHelper.getTimeAtDistance(rightMargin)
        val duration = sliceHelper.getTotalDuration()
        // A zero time at the right margin is taken to mean past the end, so the total duration is
        // used.
        if (endTime == 0L) {
            endTime = duration
        }
        // 只绘制与可见时间范围相交的部分
        lineBeans.filter { it.startTime < it.endTime && it.startTime < endTime && it.endTime > startTime }
            .map { LineRange(max(startTime, it.startTime), min(endTime, it.endTime)) }
            .forEach {
                // For example, with a visible window of 2000–5000 ms and a range of 1000–3000 ms,
                // the clipped range is 2000–3000; subtracting xOffset puts its left end at 0.
                val startDistance = sliceHelper.timeToVideoProgress(it.startTime) - xOffset
                val endDistance = sliceHelper.timeToVideoProgress(it.endTime) - xOffset
                val rect = RectF(startDistance, 0f, endDistance, lineHeight.toFloat())
                // The corner radius equals the full height, so the bar ends are fully rounded.
                canvas.drawRoundRect(rect, lineHeight.toFloat(), lineHeight.toFloat(), linePaint)
            }
    }

    fun setLineColor(@ColorInt color: Int) {
        linePaint.color = color
    }

    fun setLineHeight(lineHeight: Int) {
        this.lineHeight = lineHeight
    }

    fun setLineBeans(lineList: List<LineRange>) {
        // The elements are copied, so later changes to the caller's list do not affect what is
        // drawn.
        lineBeans.clear()
        lineBeans.addAll(lineList)
    }

}
