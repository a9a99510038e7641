/*
 * A view that draws two thumb bitmaps around an attached target view, with top and bottom border
 * lines between them, and lets the user drag either thumb horizontally. attachTarget places the
 * thumbs against the target's edges and shows the view. A drag starts with a hit test on down,
 * runs each move through the Listener's offset adjustment, edge snapping and canMoveThumb veto,
 * then applies a last snap on up or cancel. Thumb positions are stored unscrolled, and the
 * listener's scrollOffset is subtracted before they are compared with touch x. computeEdgeOffset
 * sets isStopMove, and the move handling reads it to hold a snapped thumb still.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.widget.timeline.float_

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.capa.commons2.VibratorHelper
import capa.library.touch.ThumbItem
import xy.utils.device.DisplayUtils
import xy.utils.ext.ViewUtils
import kotlin.math.abs

open class FloatClipSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {




    /**
     * Host callbacks that constrain dragging. canMoveThumb receives a thumb's inner edge: the
     * right edge for the left thumb and the left edge for the right thumb. getOverscrollDistance
     * returns a signed distance that computeEdgeOffset negates into a correction.
     */
    interface Listener {
        fun onThumbTouchDown(thumbIndex: Int) {}
        fun canMoveThumb(thumbIndex: Int, pos: Float): Boolean
        fun getOverscrollDistance(thumbPos: Float): Float
        fun onTouchRelease()
        val scrollOffset: Int
        fun adjustLeftDragOffset(currPos: Float, dx: Float): Float
        fun adjustRightDragOffset(currPos: Float, dx: Float): Float
    }

    /** 事件监听 */
    var listener: Listener? = null

    /** item最小间隙 */
    var minPixel = 0f


    /** 默认左右补足及承载的目标View左右定位扩展外接点击热区 */
    private val defaultPadding = resources.getDimensionPixelOffset(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_15)

    /**
     * Widens each thumb's touch zone on both sides, and also serves as the initial selectorWidth.
     */
    private val clickPadding = defaultPadding

    /** 容器最边的左右padding */
    private val edgePadding = clickPadding.toFloat()

    /** 边跳动的阈值间距 */
    private val maxGap = DisplayUtils.dpToPx(10f)

    /** [左右边框], 线条高度 */
    private var borderLineHeight = resources.getDimensionPixelOffset(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_2)

    /** 左右两侧定位图标 */
    private val thumbList: List<ThumbItem> by lazy {
        // Built on first access from selectorWidth and selectorHeight as they are at that moment.
        // The code here reads only index 0 as the left thumb and index 1 as the right one.
        ThumbItem.createThumbs(resources, false, selectorWidth, selectorHeight)
    }

    /** 边框线画笔 */
    private val borderPaint = Paint()

    /** 边框线条的颜色值 */
    private var lineColor = 0

    /** 指示边框是否停止移动 */
    private var isStopMove = false

    /** 移动触发的最小距离. 例: down后 move直接up后没有过最小距离/小于 最小像素值-> 直接return(因为move需要1个像素以上 并且 微小移动没有意义) */
    private val minMoveSlop = DisplayUtils.dpToPx(1f)

    /**
     * -1 means no drag is in progress. It is set on down and cleared on up or cancel.
     */
    private var currentThumbIndex = -1

    /** 总宽 */
    private var viewWidth = 0

    /** 右侧边缘位置 */
    private var rightEdge = 0f

    /** 边框高度: 即真实内容的高度 */
    private var selectorHeight = FloatTrackLayout.trackHeight()

    /** 边框宽度: 即真实内容的宽度 */
    private var selectorWidth = clickPadding

    /** 承载的目标View */
    private var targetView: View? = null


    /**
     * Returns the stored position, which has no scroll offset applied.
     */
    fun getThumbPosition(index: Int): Float {
        return thumbList[index].positionX()
    }

    /**
     * Hides the view through ViewUtils; attachTarget shows it again.
     */
    fun requestTrackRefresh() {
        ViewUtils.hide(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSelectorBorders(canvas)
        drawThumbs(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width spec decides the width, while the height falls back to the track height.
        // rightEdge is kept one edgePadding in from the right.
        viewWidth = View.resolveSizeAndState(suggestedMinimumWidth, widthMeasureSpec, 1)
        val viewHeight = View.resolveSizeAndState(selectorHeight, heightMeasureSpec, 1)
        rightEdge = viewWidth - edgePadding
        setMeasuredDimension(viewWidth, viewHeight)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A down outside both touch zones returns false, so this view does not take the
                // gesture.
                currentThumbIndex = hitTestThumb(x)
                if (currentThumbIndex == -1) {
                    return false
                }
                thumbList[currentThumbIndex].updateLastTouchX(x)
                listener?.onThumbTouchDown(currentThumbIndex)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (currentThumbIndex == -1) return false
                val thumb0 = thumbList[0]
                val thumb1 = thumbList[1]
                if (currentThumbIndex == 0) {
                    // The difference is truncated to whole pixels, and lastTouchX is updated below
                    // on every move, so a fractional part is dropped rather than carried into the
                    // next move.
                    val rawDiff = (x - thumb0.lastTouchX()).toInt()
                    val lastPos = thumb0.positionX()

                    // 判断跳动
                    if (isStopMove && Math.abs(rawDiff) <= maxGap) {
                        // lastTouchX is not updated on this early return, so rawDiff keeps growing
                        // from the x of the snapping move. The finger must travel more than maxGap
                        // in total before the thumb follows again.
                        return true
                    } else if (Math.abs(rawDiff) > maxGap) {
                        isStopMove = false
                    }

                    // When the left thumb already touches the right one (thumb width plus
                    // minPixel) and the drag heads right, it is pinned against it instead of following the finger; the slop
                    // check below then usually swallows the move.
                    val newPos = if (lastPos + thumbWidth + minPixel >= thumb1.positionX() && rawDiff > 0) {
                        // 已经挨着了
                        thumb1.positionX() - thumbWidth - minPixel
                    } else {
                        // 移动距离调整
                        (listener?.adjustLeftDragOffset(thumb0.positionX(), rawDiff.toFloat())?.toInt() ?: rawDiff) + thumb0.positionX()
                    }
                    // lastTouchX is updated before the slop check, so a move swallowed by the
                    // check still uses up its distance.
                    thumb0.updateLastTouchX(x)
                    // The snap reference is the left thumb's inner edge, scrolled, before this
                    // move. For example, if getOverscrollDistance returns 6 and rawDiff is -3, the
                    // offset is -6 and isStopMove becomes true.
                    val newPos2 = newPos + computeEdgeOffset(rawDiff, 0, leftScrolledPos + thumbWidth)
                    // minMoveSlop is 1dp, for example 3px at density 3, so a computed shift of 2px
                    // there is ignored.
                    if (abs(thumb0.positionX() - newPos2) < minMoveSlop) {
                        return true
                    }

                    // A null listener compares as not true, so the thumb never moves without one.
                    if (listener?.canMoveThumb(0, newPos2 + thumbWidth) == true) {
                        thumb0.updatePositionX(newPos2)
                        invalidate()
                    }
                } else if (currentThumbIndex == 1) {
                    // Mirror of the left case, measured against the right thumb's own last touch.
                    val rawDiff = (x - thumb1.lastTouchX()).toInt()
                    val lastPos = thumb1.positionX()

                    // 判断跳动
                    if (isStopMove && Math.abs(rawDiff) <= maxGap) {
                        return true
                    } else if (Math.abs(rawDiff) > maxGap) {
                        isStopMove = false
                    }

                    // Mirror of the left case: a right thumb at or inside leftPos + thumbWidth +
                    // minPixel is pinned there rather than moved by a leftward drag.
                    val newPos = if (lastPos <= thumb0.positionX() + thumbWidth + minPixel && rawDiff < 0) {
                        // 已经挨着了
                        thumb0.positionX() + thumbWidth + minPixel
                    } else {
                        // 移动距离调整
                        (listener?.adjustRightDragOffset(thumb1.positionX(), rawDiff.toFloat())?.toInt() ?: rawDiff) + thumb1.positionX()
                    }
                    thumb1.updateLastTouchX(x)
                    // The right thumb's left edge is its reference for snapping.
                    val newPos2 = newPos + computeEdgeOffset(rawDiff, 1, rightScrolledPos)
                    if (abs(thumb1.positionX() - newPos2) < minMoveSlop) {
                        return true
                    }

                    // The right thumb's stored position is already its inner edge, so it is passed
                    // without adjustment.
                    if (listener?.canMoveThumb(1, newPos2) == true) {
                        thumb1.updatePositionX(newPos2)
                        invalidate()
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (currentThumbIndex == -1) {
                    return false
                }
                // Uses the same reference points as the move handling, so the last partial
                // movement can still snap onto the edge.
                val referX = when (currentThumbIndex) {
                    0 -> leftScrolledPos + thumbWidth
                    1 -> rightScrolledPos
                    else -> 0f
                }
                val diff = x - thumbList[currentThumbIndex].lastTouchX()
                // Here the snap is written straight into the position, with no slop check and no
                // veto.
                thumbList[currentThumbIndex].updatePositionX(thumbList[currentThumbIndex].positionX() + computeEdgeOffset(diff.toInt(), currentThumbIndex, referX))
                // Reports the final inner edge; the returned value is not used.
                listener?.canMoveThumb(currentThumbIndex, thumbList[currentThumbIndex].positionX() + if (currentThumbIndex == 0) thumbWidth else 0)

                listener?.onTouchRelease()
                currentThumbIndex = -1
                return true
            }

        }
        return false
    }

    private fun computeEdgeOffset(diff: Int, thumbIndex: Int, screenReferPos: Float): Float {
        // A null listener gives Float.MAX_VALUE, which never passes the maxGap test, so nothing
        // snaps.
        val distanceToEdge = listener?.getOverscrollDistance(screenReferPos) ?: Float.MAX_VALUE
        // Snapping happens only when the edge is within maxGap and the drag direction is opposite
        // to the sign of the distance. For example, a distance of 4 with diff -2 returns -4, while
        // the same distance with diff +2 returns 0.
        if (abs(distanceToEdge) < maxGap &&
            ((distanceToEdge > 0 && diff < 0) || (distanceToEdge < 0 && diff > 0))
        ) {
            VibratorHelper.vibrate()
            isStopMove = true
            return -distanceToEdge
        }
        return 0F
    }

    /**
     * @return index of the thumb hit at [x], or -1 if none
     */
    private fun hitTestThumb(x: Float): Int {
        // The left zone is tested first, so where the zones overlap the left thumb wins. For
        // example, with thumbWidth 30, clickPadding 15 and a scrolled left position of 100, the
        // zone is 85..145.
        val left1 = leftScrolledPos - clickPadding
        val right1 = leftScrolledPos + thumbWidth + clickPadding
        if (x >= left1 && x <= right1) {
            return 0
        }
        val left2 = rightScrolledPos - clickPadding
        val right2 = rightScrolledPos + thumbWidth + clickPadding
        if (x >= left2 && x <= right2) {
            return 1
        }
        return -1
    }

    /**
     * @return Returns true if the event hits the left or right thumb
     */
    fun hitTestSelector(event: MotionEvent?): Boolean {
        // Compares the raw screen coordinates of the event with the scrolled thumb positions and
        // pads every side by 5dp. It returns false when no target is attached or the event is
        // null.
        targetView?.let {
            if (event != null) {
                val padding = DisplayUtils.dpToPx(5f)

                val targetLoc = IntArray(2)
                it.getLocationOnScreen(targetLoc)
                // topX holds the target's on-screen y, and the vertical band is that value plus
                // the right thumb's height.
                val topX = targetLoc[1]
                val bottomX = topX + thumbList[1].height()
                val rawX = event.rawX
                val rawY = event.rawY.toInt()
                if (!(topX - padding <= rawY && bottomX + padding >= rawY)) {
                    return false
                }

                val left = leftScrolledPos
                // Uses selectorWidth rather than thumbWidth for the horizontal extent.
                val leftnew = leftScrolledPos + selectorWidth + padding
                if (rawX >= left - padding && rawX <= leftnew) {
                    return true
                }

                val right = rightScrolledPos - padding
                val rightnew = rightScrolledPos + selectorWidth + padding
                if (rawX >= right && rawX <= rightnew) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * Called from the init block at the end of the class.
     */
    private fun init() {
        isFocusable = true
        isFocusableInTouchMode = true
        lineColor = ContextCompat.getColor(context, com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite)

        borderPaint.isAntiAlias = true
        borderPaint.color = lineColor
    }

    private fun drawSelectorBorders(canvas: Canvas) {
        borderPaint.color = lineColor
        borderPaint.strokeWidth = borderLineHeight.toFloat()
        // Insets the lines by half the stroke so the full thickness stays inside the target's top
        // and bottom.
        val top = targetTop + borderLineHeight / 2f
        val bottom = targetBottom - borderLineHeight / 2f
        // The lines span only between the two inner edges.
        val leftX = thumbList[0].positionX() + thumbWidth
        val rightX = thumbList[1].positionX()

        // 画边框线, 顶线
        canvas.drawLine(leftX, top, rightX, top, borderPaint)
        // 画边框线, 底线
        canvas.drawLine(leftX, bottom, rightX, bottom, borderPaint)

        // This color is left on the paint after drawing, but the next draw resets it first.
        borderPaint.color = resources.getColor(com.lorvodex.capa.lib.R.color.capa_border_item_filter_alpha)
    }

    private fun drawThumbs(canvas: Canvas) {
        thumbList.forEach {
            val bitmap = it.bitmap()
            if (bitmap != null) {
                // Thumbs are drawn at the target's top, and a thumb with a null bitmap is skipped.
                canvas.drawBitmap(bitmap, it.positionX(), targetTop.toFloat(), null)
            }
        }
    }

    private val pageScrollX: Int
        get() = listener?.scrollOffset ?: 0

    /**
     * Stored position minus the listener's scroll offset, which is the same space as the event x
     * on touch.
     */
    private val leftScrolledPos: Float
        get() {
            return (thumbList[0].positionX() - pageScrollX)
        }

    private val rightScrolledPos: Float
        get() {
            return (thumbList[1].positionX() - pageScrollX)
        }

    /**
     * Target bounds in its parent's coordinates, or 0 before a target is attached.
     */
    private val targetTop: Int
        get() = targetView?.top ?: 0

    private val targetBottom: Int
        get() = targetView?.bottom ?: 0

    private val targetLeft: Int
        get() = targetView?.left ?: 0

    private val targetRight: Int
        get() = targetView?.right ?: 0

    private val thumbHeight: Int
        get() = thumbList[0].height()

    val thumbWidth: Int
        get() = thumbList[0].width()


    /**
     * Takes inner edges, so the left thumb is shifted left by its width. For example, with leftx
     * 200 and thumbWidth 30, the stored position is 170.
     */
    fun setThumbPositions(leftx: Int, rightx: Int) {
        thumbList[0].updatePositionX(leftx - thumbWidth.toFloat())
        thumbList[1].updatePositionX(rightx.toFloat())
        invalidate()
    }

    fun setThumbPosition(index: Int, pos: Float) {
        thumbList[index].updatePositionX(pos)
        invalidate()
    }

    fun attachTarget(target: View) {
        // Posting defers the work until the target has been laid out, so its left and width are
        // valid. The thumbs then sit just outside the target's left and right edges.
        target.post {
            scrollX = 0

            this.targetView = target
            val targetLoc = IntArray(2)
            target.getLocationOnScreen(targetLoc)
            val viewX = target.left.toFloat()
            setThumbPosition(0, viewX - thumbWidth)
            setThumbPosition(1, viewX + target.width)
            ViewUtils.show(this)
        }
    }

    /**
     * Placed after every property initializer, because Kotlin runs initializers in order and
     * borderPaint must already exist when init() runs.
     */
    init {
        init()
    }

}
