/*
 * Paints a horizontal strip of thumbnails for the visible part of a sliced timeline, beginning at
 * the slice under the current scroll offset. draw wraps drawSlices in a canvas save/restore.
 * drawSlices clips the canvas to the rounded shapes from buildClipPath, then walks the slices left
 * to right, tiling thumbnail bitmaps for frame slices and white rectangles for gap slices. Each
 * tile advances the shared cursor currentDrawLeft, and drawing stops once that cursor passes
 * getTotalWidth. Only reset zeroes the cursor, so reset must run before each draw or the next pass
 * starts where the last one ended.
 */
package app.capa.switchmap.transition

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import app.capa.switchmap.BaseSliceDrawer
import app.capa.timeline.Timeline
import app.capa.timeline.frame.FrameSlice
import app.capa.timeline.frame.GapSlice
import app.capa.timeline.layout.TimelineLayoutConfig
import app.capa.timeline.scroll.SliceTimeline
import xy.utils.device.DisplayUtils
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class ThumbnailSliceDrawer : BaseSliceDrawer() {

    /**
     * When true, the clip shapes get square corners instead of sliceRoundRadius.
     */
    var isFromChapter = false

    /**
     * View x where the next tile is placed; it grows by each tile's width during a pass.
     */
    private var currentDrawLeft = 0f

    private fun drawBitmapSlice(
        canvas: Canvas,
        bitmap: Bitmap,
        src: Rect,
        dst: RectF,
        paint: Paint
    ): Boolean {
        // The cursor advances by the destination width, so fractional tile widths do not drift.
        currentDrawLeft += dst.width()
        canvas.drawBitmap(bitmap, src, dst, paint)
        // Returns false once the cursor reaches the strip width, and drawSlices then stops all
        // drawing.
        return currentDrawLeft < getTotalWidth()
    }

    /**
     * Same cursor bookkeeping as drawBitmapSlice, for solid rectangles; drawSplitSlice ignores the
     * result, so the width check at the top of the slice loop catches the overflow.
     */
    private fun drawRectSlice(canvas: Canvas, rect: RectF, paint: Paint): Boolean {
        currentDrawLeft += rect.width()
        canvas.drawRect(rect, paint)
        return currentDrawLeft < getTotalWidth()
    }

    private fun drawSlices(
        canvas: Canvas,
        timeline: Timeline,
        sliceHelper: SliceTimeline
    ) {
        val thumbnailHelper = timeline.thumbnailHelper ?: return
        val timeRange = timeline.getTimeDistanceFactor(1f)

        val scrollX = timeline.getScrollOffset()
        val selectThumbStatusMinWidth =
            TimelineLayoutConfig.selectThumbStatusMinWidth * timeRange
        // Pair of the slice index under scrollX and the fraction of that slice already scrolled
        // past.
        val offsetPair = sliceHelper.findSliceAt(scrollX)
        val startSliceIndex = offsetPair.first.toInt()
        val startSliceProgress = offsetPair.second.toFloat()

        if (sliceHelper.isIndexOutOfRange(startSliceIndex)) return
        // The clip is set before any tile is drawn, so thumbnails take the rounded slice shapes
        // and the inset strips between slices.
        val clipPath = buildClipPath(getTotalWidth(), scrollX, sliceHelper, startSliceIndex)
        canvas.clipPath(clipPath)

        val sliceCount = sliceHelper.sliceCount

        for (sliceIndex in startSliceIndex until sliceCount) {
            if (currentDrawLeft > getTotalWidth()) {
                break
            }
            // Only the first visible slice starts part-way through; later slices start at their
            // beginning.
            val progress = if (sliceIndex == startSliceIndex) startSliceProgress else 0f
            val sliceModel = sliceHelper.getSliceModel(sliceIndex)

            if (sliceModel is FrameSlice) {
                val itemWidth = TimelineLayoutConfig.selectThumbStatusMinWidth
                val marginTop = TimelineLayoutConfig.thumbMarginTop
                val sliceWidth = sliceModel.getWidth(timeRange)

                // Distance from the slice start to the next tile boundary in scaled position
                // units: a scaled width of 100 and a start position of 230 give 100 - 30 = 70, so
                // the first tile is 0.7 of itemWidth and tiles line up across slices.
                val drawLeftOffset =
                    selectThumbStatusMinWidth - sliceModel.getStartPosition() % selectThumbStatusMinWidth.toInt()
                var drawWidth =
                    (drawLeftOffset / selectThumbStatusMinWidth) * itemWidth

                var drawLeft = progress * sliceWidth
                val drawLeftStart = drawLeft
                val remainingWidth = sliceWidth - drawLeft

                // Removes the part already scrolled past. With itemWidth 40, a first tile of 28
                // and drawLeft 50, temp is 22, drawWidth becomes 18 and drawLeft (the source x in
                // the bitmap) becomes 22. With drawLeft 10, the tile also shrinks to 18 from
                // source x 22.
                if (drawLeftStart > drawWidth) {
                    val temp = drawLeftStart - drawWidth
                    drawWidth = itemWidth - temp % itemWidth
                } else {
                    drawWidth -= drawLeftStart
                }
                drawLeft = itemWidth - drawWidth
                // A slice with less left than one tile clips the first tile to that remainder.
                if (remainingWidth < drawWidth) {
                    drawWidth = remainingWidth
                }
                // 计算起始缩略图序号
                var thumbIndex = 0
                // Time covered by one thumbnail step: 1000 divided by the frame rate, scaled by
                // the slice's time scale.
                val drawStepDurationUs: Float =
                    (1000 / timeline.getFrameRate() * sliceModel.getTimeScale()).toFloat()

                // offset is the time from the slice start to the next step boundary. A step of 40
                // and a start time of 100 give 20, and a progress time of 130 then gives
                // thumbIndex (130 - 20) / 40 + 1 = 3.
                val offset: Float =
                    (drawStepDurationUs - sliceModel.getStartTime() % drawStepDurationUs)
                val progressTime: Long =
                    (progress * sliceModel.getDuration() * sliceModel.getTimeScale()).toLong()
                if (progressTime > offset) {
                    thumbIndex =
                        ((progressTime - offset) / drawStepDurationUs).toInt() + 1
                }

                // In crop mode the index moves by whole steps for the gap between source start and
                // timeline start. A positive gap larger than offset moves it back; a negative gap
                // larger than the start's remainder moves it forward.
                val offsetTime: Long = sliceModel.getSourceStartTime() - sliceModel.getStartTime()
                if (timeline.isCropMode()) {
                    if (offsetTime > 0) {
                        if (offsetTime > offset) {
                            thumbIndex -= ((offsetTime - offset) / drawStepDurationUs).toInt() + 1
                        }
                    } else if (abs(offsetTime) > sliceModel.getStartTime() % drawStepDurationUs) {
                        thumbIndex += ((abs(offsetTime) - sliceModel.getStartTime() % drawStepDurationUs) / drawStepDurationUs).toInt() + 1
                    }
                }

                var drawnWidth = 0f
                // Tiles go left to right until the slice's visible remainder is covered. After the
                // first partial tile, each is a full itemWidth except a shorter last one.
                while (drawnWidth < remainingWidth) {
                    // The index is multiplied by the slice time scale before lookup, and the last
                    // flag is true only while the timeline is not scaling.
                    val thumbnail = thumbnailHelper.getThumbnail(
                        sliceHelper.toTimelineIndex(sliceIndex),
                        (thumbIndex * sliceModel.getTimeScale()).toInt(),
                        !timeline.isScaling()
                    )

                    // The source spans the visible part of the tile's bitmap, ceil-rounded to
                    // whole pixels, at perThumbWidth height. The destination starts at the cursor,
                    // below thumbMarginTop.
                    val srcRect = Rect(
                        ceil(drawLeft).toInt(),
                        0,
                        ceil(drawLeft + drawWidth).toInt(),
                        TimelineLayoutConfig.perThumbWidth.toInt()
                    )
                    val dstRect = RectF(
                        currentDrawLeft,
                        marginTop,
                        currentDrawLeft + drawWidth,
                        marginTop + TimelineLayoutConfig.perThumbWidth
                    )

                    // Returns from drawSlices entirely, because every later slice lies further
                    // right.
                    if (!drawBitmapSlice(canvas, thumbnail, srcRect, dstRect, slicePaint)) {
                        return
                    }

                    drawnWidth += drawWidth
                    drawWidth = min(itemWidth, remainingWidth - drawnWidth)
                    // Tiles after the first start at the bitmap's left edge.
                    drawLeft = 0f
                    thumbIndex++
                }
            } else if (sliceModel is GapSlice) {
                drawSplitSlice(canvas, sliceModel, progress, timeRange)
            }
        }
    }

    /**
     * 绘制splitslice
     */
    private fun drawSplitSlice(
        canvas: Canvas,
        splitSlice: GapSlice,
        progress: Float,
        timeInterval: Float
    ) {
        val sliceWidth = splitSlice.getWidth(timeInterval)

        // Only the part after the scroll progress is drawn; progress 0.25 on an 8 px gap draws 6
        // px.
        val drawWidth = sliceWidth * (1 - progress)

        val startX = currentDrawLeft
        val dstRect = RectF(
            startX,
            TimelineLayoutConfig.thumbMarginTop,
            startX + drawWidth,
            TimelineLayoutConfig.thumbMarginTop + TimelineLayoutConfig.selectThumbStatusMinWidth
        )
        drawRectSlice(canvas, dstRect, splitPaint)
    }

    /**
     * Joins one rounded rectangle for each frame slice, starting at the first visible one, and
     * turns progress ranges into view x by subtracting scrollX.
     */
    private fun buildClipPath(
        totalWidth: Float,
        scrollX: Float,
        sliceHelper: SliceTimeline,
        startSliceIndex: Int,
    ): Path {
        val splitSliceWidth = DisplayUtils.dp2px(2f)
        val sliceCount = sliceHelper.sliceList.size
        val marginTop = TimelineLayoutConfig.thumbMarginTop

        return Path().apply {
            for (sliceIndex in startSliceIndex until sliceCount) {
                val sliceModel = sliceHelper.getSliceModel(sliceIndex)
                if (sliceModel is FrameSlice) {
                    val (sliceStart, sliceEnd) = sliceHelper.getSliceProgressRange(sliceIndex)

                    val sliceStartX = sliceStart.toFloat() - scrollX
                    // Stops at the first frame slice that begins past the right edge plus the
                    // corner radius.
                    if (sliceStartX >= totalWidth + TimelineLayoutConfig.sliceRoundRadius) break

                    val sliceEndX = sliceEnd.toFloat() - scrollX
                    // Clamping to one radius beyond each view edge keeps the rounded corners of
                    // partly visible slices out of view.
                    val clippedStart = max(sliceStartX, -TimelineLayoutConfig.sliceRoundRadius.toFloat())
                    val clippedEnd = min(sliceEndX, totalWidth + TimelineLayoutConfig.sliceRoundRadius)

                    val isFirst = sliceHelper.firstSection == sliceIndex
                    val isLast = sliceHelper.lastSection == sliceIndex

                    // Inner edges are inset by half of 2 dp each, so neighbouring slices leave a 2
                    // dp uncovered strip; the first and last sections keep their outer edges.
                    val left = clippedStart + if (isFirst) 0f else splitSliceWidth / 2f
                    val right = clippedEnd - if (isLast) 0f else splitSliceWidth / 2f

                    addRoundRect(
                        left,
                        marginTop,
                        right,
                        marginTop + TimelineLayoutConfig.perThumbWidth,
                        if (isFromChapter) 0f else TimelineLayoutConfig.sliceRoundRadius.toFloat(),
                        if (isFromChapter) 0f else TimelineLayoutConfig.sliceRoundRadius.toFloat(),
                        Path.Direction.CW
                    )
                }
            }
        }
    }

    private fun getSliceOffset(
        sliceHelper: SliceTimeline,
        sliceIndex: Int,
        progress: Float,
        isCrop: Boolean
    ): Float {
        // Time at the given progress inside the slice; when isCrop is true, the slice's time
        // offset is added.
        val timeAtProgress = sliceHelper.getTimeAtSliceProgress(sliceIndex, progress)
        return if (isCrop) timeAtProgress + sliceHelper.getSliceTimeOffset(sliceIndex) else timeAtProgress
    }

    private val splitPaint = Paint()
    private val slicePaint = Paint()

    override fun draw(canvas: Canvas) {
        // save/restore limits the clip path set in drawSlices to this pass.
        canvas.save()
        drawSlices(canvas, getTimeline(), getTimeline().sliceHelper)
        canvas.restore()
    }

    override fun setupPaints() {
        // Fill colour for gap rectangles.
        splitPaint.color =
            getContext().resources.getColor(android.R.color.white)
        slicePaint.isAntiAlias = true
        slicePaint.isDither = true
    }

    override fun reset() {
        // Puts the cursor back at the left edge of the strip.
        currentDrawLeft = 0f
    }

}
