/*
 * Draws small rounded labels over a timeline's visible slices: a speed label at the bottom of each
 * frame slice whose speed is not 1, and a duration label at the top of the selected frame slice.
 * drawSpeedSlices works out which slices are in view, filters out those too narrow for a label,
 * and hands each label to drawSpeedText. drawSpeedText sizes and places one shared RectF and draws
 * the text inside it. initPaints must run before any drawing, because it sets the paints, the unit
 * suffix and the vertical text offset.
 */
package app.capa.switchmap.transition

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface

import com.lorvodex.capa.lib.R

import xy.utils.device.ColorParser
import xy.utils.device.DisplayUtils

import app.capa.switchmap.BaseSliceDrawer
import app.capa.switchmap.slice.FrameSlice

import kotlin.math.roundToInt

class SpeedTextSlice : BaseSliceDrawer() {
    companion object {
        private val SPEED_TEXT_COLOR = android.R.color.white

        private val SPEED_TEXT_SIZE = DisplayUtils.dpToPx(8f)

        private val SPEED_TEXT_SHADOW_RADIUS = DisplayUtils.dpToPx(4f)

        private val SPEED_TEXT_SHADOW_COLOR = R.color.capa_done_text_color

        private val SPEED_TEXT_MARGIN_VERTICAL = DisplayUtils.dpToPx(4f)

        private val SPEED_TEXT_MARGIN_HORIZONTAL = DisplayUtils.dpToPx(8f)

        private val SPEED_TEXT_SELECT_MARGIN_HORIZONTAL = DisplayUtils.dpToPx(24f)
    }

    /**
     * Set only in initPaints and read for every speed other than 1, so drawing before initPaints
     * throws on this lateinit property.
     */
    private lateinit var speedUnit: String
    /**
     * Baseline offset from the rect top that centres the text vertically; computed in initPaints
     * from the font metrics.
     */
    private var relativeSpeedTextY: Float = 0f
    private val speedTextPaint = Paint()
    private var speedTextX = 0f
    private var speedTextY = 0f
    private var speedRoundRectWidth: Float = 0f
    private val speedRoundRectHeight: Float = DisplayUtils.dpToPx(16f)
    private val speedRoundRectPadding: Float = DisplayUtils.dpToPx(4f)
    private val speedRoundRectTopMargin: Float = DisplayUtils.dpToPx(13f)
    private val speedRoundRectBottomMargin: Float = DisplayUtils.dpToPx(7f)
    private val speedRoundRectRadius: Float = DisplayUtils.dpToPx(4f)
    private val speedRoundRectPaint = Paint()
    /**
     * One rect is reused for every label, and its bounds are overwritten before each drawRoundRect
     * call.
     */
    private val speedRoundRect = RectF(0f, 0f, speedRoundRectWidth, speedRoundRectHeight)

    override fun drawSpeedSlices(canvas: Canvas) {
        val timeline = getTimeline()
        val sliceHelper = timeline.sliceHelper
        val startTime = timeline.getScrollOffset()
        val endTime = startTime + timeline.getVisibleWidth()
        val (startIndex, startOffset) = sliceHelper.findSliceAt(startTime)
        var (endIndex) = sliceHelper.findSliceAt(endTime)
        // When the view's right edge reaches the end of the content, the lookup returns -1, so the
        // loop runs up to the last slice instead.
        if (endIndex == -1 && endTime >= timeline.getTotalWidth()) {
            endIndex = sliceHelper.sliceList.lastIndex
        }
        val selectIndex = sliceHelper.selectSliceIndex

        // Display length of one time unit, used to turn each slice's duration into an on-screen
        // width.
        val displayScale = timeline.toDisplayLength(1f)
        for (i in startIndex..endIndex) {
            val slice = sliceHelper.getSliceModel(i)

            val sliceStartTime = sliceHelper.getSlicePosition(i).first
            val sliceLeft = sliceStartTime - startTime

            val isSelected = selectIndex == i
            val margin = if (isSelected) SPEED_TEXT_SELECT_MARGIN_HORIZONTAL else SPEED_TEXT_MARGIN_HORIZONTAL

            (slice as? FrameSlice)?.let {
                if (isSelected) {
                    drawSpeedText(canvas, formatTime(it.duration) + "s", sliceLeft, margin, false)
                }
            }

            // Slices that are not FrameSlice have no speed and get no label.
            val speed = when (slice) {
                is FrameSlice -> slice.speed
                else -> null
            } ?: continue

            val width = slice.calculateWidth(displayScale)

            // At speed 1 the text is empty, and the draw call below is skipped.
            val speedText = run {
                if (speed == 1f) {
                    return@run ""
                }

                formatSpeed(speed) + speedUnit
            }

            val textWidth = speedTextPaint.measureText(speedText)
            speedRoundRectWidth = 2 * speedRoundRectPadding + textWidth

            // Skip the label when the visible part of the slice is too narrow for it
            val baseLength = (margin + textWidth)
            // The label needs a margin on both sides, e.g. a selected slice with a 24px margin and
            // 30px of text needs at least 78px of width.
            if (width < 2 * margin + textWidth) {
                continue
            }

            // On the first visible slice, the label is dropped when startOffset times the width
            // exceeds margin plus text width.
            if (startIndex == i && startOffset * width > baseLength) {
                continue
            }

            speedRoundRect.left = sliceLeft + margin
            speedRoundRect.right = sliceLeft + speedRoundRectWidth + margin
            speedTextX = sliceLeft + speedRoundRectPadding + margin

            if (speed != 1f) {
                drawSpeedText(canvas, speedText, sliceLeft, margin, true)
            }
        }
    }

    private fun drawSpeedText(
        canvas: Canvas,
        drawText: String,
        sliceStartLeft: Float,
        horizontalMargin: Float,
        isSpeedText: Boolean
    ) {
        val textWidth = speedTextPaint.measureText(drawText)
        speedRoundRectWidth = 2 * speedRoundRectPadding + textWidth
        speedRoundRect.left = sliceStartLeft + horizontalMargin
        speedRoundRect.right = sliceStartLeft + speedRoundRectWidth + horizontalMargin
        speedTextX = sliceStartLeft + speedRoundRectPadding + horizontalMargin

        // Speed labels sit at the bottom, duration labels at the top
        if (isSpeedText) {
            // The rect is anchored speedRoundRectBottomMargin above the canvas bottom.
            speedRoundRect.top = canvas.height - speedRoundRectHeight - speedRoundRectBottomMargin
            speedRoundRect.bottom = canvas.height - speedRoundRectBottomMargin
        } else {
            speedRoundRect.top = speedRoundRectTopMargin
            speedRoundRect.bottom = speedRoundRectTopMargin + speedRoundRectHeight
        }
        speedTextY = speedRoundRect.top + relativeSpeedTextY
        canvas.drawRoundRect(speedRoundRect, speedRoundRectRadius, speedRoundRectRadius, speedRoundRectPaint)
        canvas.drawText(drawText, speedTextX, speedTextY, speedTextPaint)
    }

    private fun formatSpeed(speed: Float): String {
        // Whole speeds print without decimals (2.0 gives "2"). Other speeds are rounded to one
        // decimal, e.g. 1.25 → 12.5 → 13 → "1.3".
        return if (speed == speed.roundToInt().toFloat()) {
            speed.roundToInt().toString()
        } else {
            val temp = (speed * 10).roundToInt() * 1.0f / 10
            return temp.toString()
        }
    }

    private fun formatTime(time: Long): String {
        val mills = time / 1000
        // Whole seconds plus tenths rounded from the millisecond remainder, e.g. 2345 → 2 +
        // round(3.45)/10 = "2.3".
        val finalMills = mills + ((time % 1000) / 100.0).roundToInt() / 10f
        return finalMills.toString()
    }

    override fun initPaints() {
        speedTextPaint.color = getContext().resources.getColor(SPEED_TEXT_COLOR)
        speedTextPaint.textSize = SPEED_TEXT_SIZE
        speedTextPaint.typeface = Typeface.DEFAULT_BOLD
        speedTextPaint.setShadowLayer(
            SPEED_TEXT_SHADOW_RADIUS,
            SPEED_TEXT_SHADOW_RADIUS,
            SPEED_TEXT_SHADOW_RADIUS,
            getContext().resources.getColor(SPEED_TEXT_SHADOW_COLOR)
        )

        speedUnit = "倍变速"

        // The ascent is negative, so this moves the baseline down until the glyphs sit centred in
        // a 16dp-high rect.
        relativeSpeedTextY = speedRoundRectHeight / 2 - (speedTextPaint.fontMetrics.ascent + speedTextPaint.fontMetrics.descent) / 2

        speedRoundRectPaint.color = ColorParser.parseColor("#CC333333", 0)
    }

    /**
     * Nothing is cleared here, because each drawSpeedText call rewrites every position and rect
     * field.
     */
    override fun reset() {}
}
