/*
 * Draws a shaded frame with white top and bottom bars and two handle bitmaps around a separate
 * target view, and lets a one-finger drag move the left or right handle to trim that view's range.
 * The caller must set pressedThumb before the gesture starts; ACTION_DOWN then turns dragging on,
 * each ACTION_MOVE passes the finger's step since the previous event to moveThumb, and ACTION_UP
 * or ACTION_CANCEL ends it. moveThumb keeps the left offset at or above zero and the right offset
 * at or below zero, so the range can only shrink from the width captured when targetView was
 * assigned. Each applied step is reported to mRangeSeekBarChangeListener.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.widget.editgui.textdesc

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.widget.editgui.bitmapbar.CustomRecyclerView
import xy.utils.device.DisplayUtils
import lib.capa.videoedit.preview.timeline.track.widget.drag.view.TimelineDragView
import kotlin.math.abs

class DragRangeSeekBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    var targetView: View? = null
        set(view) {
            field = view
            originWidth = (targetView?.width ?: 0).toFloat()
            leftDx = 0f
            rightDx = 0f
            invalidate()
        }

    private var thumbWidth: Float = 0f

    private var paddingTopPx = 0

    private var originWidth: Float = 0f
    private var currentViewWidth: Int = 0
        get() = targetView?.width ?: currentWidth

    private var rectPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mShadow: Paint = Paint()

    private var leftDx = 0f
    private var rightDx = 0f

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        initView(context)
    }

    private fun initView(context: Context) {
        val configuration = ViewConfiguration.get(context)
        mScaledTouchSlop = configuration.scaledTouchSlop
        // The handle is scaled to 11 by 55 dp and both handles share this one bitmap; if decoding
        // fails, nothing below runs, so thumbWidth and thumbHalfWidth stay 0.
        thumbImageLeft = BitmapFactory.decodeResource(getResources(), R.drawable.capa_video_thumb_handle)
        if (null != thumbImageLeft) {
            val w: Int = thumbImageLeft!!.getWidth()
            val h: Int = thumbImageLeft!!.getHeight()
            val newWidth = DisplayUtils.dpToPx(11f)
            val newHeight = DisplayUtils.dpToPx(55f)
            // For example, a 33 by 165 px bitmap scaled to 22 by 110 px gives 2/3 on both axes.
            val scaleWidth: Float = newWidth * 1.0f / w
            val scaleHeight: Float = newHeight * 1.0f / h
            val shadowColor = context.resources.getColor(R.color.capa_shadow_color)
            mShadow.isAntiAlias = true
            mShadow.color = shadowColor
            rectPaint.style = Paint.Style.FILL
            rectPaint.color = whiteColorRes
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            thumbImageLeft = Bitmap.createBitmap(thumbImageLeft!!, 0, 0, w, h, matrix, true)
            thumbImageRight = thumbImageLeft
            thumbWidth = newWidth.toFloat()
            absoluteMinValuePrim = 0.0
            absoluteMaxValuePrim = 10000.0
            setMinShootTime(3000)
            thumbHalfWidth = newWidth.toFloat() / 2
        }
    }

    var pressedThumb: Thumb? = null

    /**
     * 距离上一次移动的位置差值
     */
    private var scrollLeftDx = 0f
    private var scrollRightDx = 0f

    private var thumbImageLeft: Bitmap? = null
    private var thumbImageRight: Bitmap? = null

    private fun drawThumb(canvas: Canvas, isLeft: Boolean, leftX: Int) {
        val bitmapSrcRect = Rect()
        bitmapSrcRect.left = 0
        // The source rect covers the whole bitmap, which is valid for the right handle too because
        // both fields hold the same bitmap.
        bitmapSrcRect.right = thumbImageLeft?.width ?: 0
        bitmapSrcRect.top = 0
        bitmapSrcRect.bottom = thumbImageLeft?.height ?: 0

        val bitmapDestRect = RectF()
        // The left handle ends at leftX and the right one starts at the target's right edge, so
        // both sit outside the target: with leftX 100, thumbWidth 22 and width 300, they span 78
        // to 100 and 400 to 422.
        val thumbL = leftX.toFloat() - (thumbWidth * if (isLeft) 1 else 0) + if (isLeft) 0 else currentViewWidth
        bitmapDestRect.left = thumbL
        bitmapDestRect.right = thumbL + thumbWidth
        // Vertically the handle matches the target's top and height, so it is stretched to that
        // height whatever its scaled size.
        bitmapDestRect.top = (targetView?.top ?: paddingTopPx).toFloat()
        bitmapDestRect.bottom = (targetView?.top ?: paddingTopPx).toFloat() + (targetView?.height ?: 0)
        canvas.drawBitmap(if (isLeft) thumbImageLeft!! else thumbImageRight!!, bitmapSrcRect, bitmapDestRect, paint)
    }

    /**
     * 拖动的滑块的宽度的一半
     */
    private var thumbHalfWidth: Float = 0.toFloat() // 图标宽度的一半

    /**
     * 限制范围的最小值
     */
    private var absoluteMinValuePrim: Double = 0.toDouble()

    /**
     * 限制范围的最大值
     */
    private var absoluteMaxValuePrim: Double = 0.toDouble()

    enum class Thumb {
        MIN, MAX
    }

    private var lastX: Float = 0.toFloat() //平移过程的 X 坐标
    private var isTouchDown: Boolean = false //满足滑动位移

    private var mScaledTouchSlop: Int = 0 //系统常量 - 最小滑动距离
    private var mDownMotionX: Float = 0.toFloat() //按下时的 X 坐标

    @SuppressLint("DrawAllocation", "ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isTouchDown) {
            return super.onTouchEvent(event) //如果已经左右拖动，走父View的点击
        }
        val pointerCount = event.pointerCount
        // Gestures with more than one pointer are left to the default View handling and never move
        // a handle.
        if (pointerCount > 1) {
            return super.onTouchEvent(event)
        }
        if (!isEnabled) {
            return false
        }

        when (event.action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_POINTER_DOWN -> {
                mDownMotionX = event.x
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> invalidate()
            MotionEvent.ACTION_DOWN -> {
                mDownMotionX = event.x
                // Without a preselected thumb the down event goes to the default handling and
                // dragging never starts, so the following moves are ignored.
                if (pressedThumb == null) {
                    return super.onTouchEvent(event)
                }

                isPressed = true
                startDragging()
                // Stops a scrolling parent from taking over the gesture once the horizontal drag
                // begins.
                disallowParentIntercept()
                // Sets the baseline that the first ACTION_MOVE measures its step from.
                lastX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                if (pressedThumb != null && mIsDragging) {
                    trackTouchEvent(event)
                    // Updated after every move so that each moveThumb call sees only the step
                    // since the previous event.
                    lastX = event.x
                }
            }
            MotionEvent.ACTION_UP -> {
                if (mIsDragging) {
                    stopDragging()
                    isPressed = false
                }
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                if (mIsDragging) {
                    stopDragging()
                    isPressed = false
                }
                invalidate()
            }
            else -> {
            }
        }
        // Returning true for the handled actions keeps the rest of the gesture coming to this
        // view.
        return true
    }

    private var mIsDragging = false

    private fun startDragging() {
        mIsDragging = true
    }

    /**
     *计算宽度
     */
    private var currentWidth = 0
        get() = originWidth.toInt() + rightDx.toInt() - leftDx.toInt()

    /**
     * Tracks touch events for the pressed thumb.
     */
    private fun trackTouchEvent(event: MotionEvent) {
        val pointerCount = event.pointerCount
        if (pointerCount > 1) {
            return
        }

        Log.e(TAG, "trackTouchEvent: ${event.action} x: ${event.x}")
        val x = event.x
        when {
            Thumb.MIN == pressedThumb -> moveThumb(x, 0) //左滑块移动事件
            Thumb.MAX == pressedThumb -> moveThumb(x, 1)  //右滑块移动事件
            else -> {
            }
        }

        invalidate()
    }

    private fun stopDragging() {
        mIsDragging = false
    }

    /**
     * @param screenX 当前触摸的 X 坐标
     * @param position 0 左滑块，1 右滑块
     */
    private fun moveThumb(screenX: Float, position: Int) {
        // offsetX is the finger's step since the last event, positive when moving right.
        val offsetX = screenX - lastX
        if (position == 0) {
            // Only a leftward step that would push the left handle past its starting place is
            // checked here.
            if (offsetX < 0 && leftDx + offsetX < 0) {
                // 左滑块越过边界时，起始时间不能小于 0
                val timeView = targetView as? TimelineDragView
                timeView?.apply {
                    this.scaleTimeBar?.let { timeBar ->
                        val scaleLeftMilliSecond = timeBar.pxToMillis(abs(offsetX).toInt())
                        // If the target is a TimelineDragView and the step, converted to
                        // milliseconds, would take its start time below 0, the step is dropped:
                        // lastX still advances and no callback is sent.
                        if (getStartTime() - scaleLeftMilliSecond < 0) {
                            lastX = screenX
                            return
                        }
                    }
                }
            }

            val previousLeftDx = leftDx
            leftDx += offsetX
            // Keeps the left handle from going left of where it started.
            if (leftDx < 0) {
                leftDx = 0f
            }

            // A step that would bring the width to zero or below is undone; with a baseline of
            // 100, rightDx -50 and leftDx 45, a step of 10 gives width -5, so leftDx returns to
            // 45.
            if (currentWidth <= 0) {
                leftDx -= offsetX
            }

            // The applied change, which is 0 when the step was undone and smaller than offsetX
            // when it was clamped.
            scrollLeftDx = leftDx - previousLeftDx
        } else {
            val previousRightDx = rightDx
            rightDx += offsetX

            // Keeps the right handle from going right of where it started.
            if (rightDx > 0) {
                rightDx = 0f
            }

            if (currentWidth <= 0) {
                rightDx -= offsetX
            }

            scrollRightDx = rightDx - previousRightDx
        }

        // The listener gets the new width and both step fields; the field for the handle not being
        // moved keeps the value from that handle's last move.
        mRangeSeekBarChangeListener?.onRangeChanged(currentWidth, pressedThumb, scrollLeftDx, scrollRightDx)
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until a target view is set.
        targetView ?: return

        // The frame runs from one handle width left of the target to one handle width past its
        // right edge, using the target's live width.
        val leftDxScrollWidth = (targetView?.left ?: 0) - thumbWidth
        val rightDxScrollWidth = (targetView?.left ?: 0) + currentViewWidth.toFloat() + thumbWidth

        canvas.drawRect(
            Rect(
                leftDxScrollWidth.toInt(),
                targetView?.top ?: 0,
                rightDxScrollWidth.toInt(),
                targetView?.bottom ?: height
            ), mShadow
        )
        // White bars 5 dp tall run along the top and bottom edges of the frame, over the shadow
        // fill.
        canvas.drawRect(leftDxScrollWidth, targetView?.top?.toFloat() ?: 0f,
            rightDxScrollWidth, (targetView?.top?.toFloat() ?: 0f) + DisplayUtils.dpToPx(5f), rectPaint
        )

        canvas.drawRect(leftDxScrollWidth, (targetView?.bottom?.toFloat() ?: 0f) - DisplayUtils.dpToPx(5f),
            rightDxScrollWidth, targetView?.bottom?.toFloat() ?: 0f, rectPaint
        )

        // Both handles are placed relative to the target's left edge; the right one adds the
        // target's width in drawThumb.
        drawThumb(canvas, true, targetView?.left ?: 0)
        drawThumb(canvas, false, targetView?.left ?: 0)

        Log.d(TAG, "距离打印--min--" + leftDxScrollWidth)
        Log.d(TAG, "距离打印--max--" + rightDxScrollWidth)
        Log.d(
            TAG,
            "测试数据----****" + currentWidth + "*******" + leftDx + "*****" + rightDx + "*****" + originWidth + "*****" + (targetView?.left) + "***" + ((targetView?.parent as? DragView)?.scrollX
                ?: 0) + "*****" + width + "****" + height
        )
    }

    /**
     * 拖动时不能允许父组件进行事件拦截
     */
    private fun disallowParentIntercept() {
        // Passes the request up the parent chain so that no ancestor intercepts the following
        // moves.
        parent?.requestDisallowInterceptTouchEvent(true)
    }


    private val whiteColorRes: Int
        get() = -0x1

    /**
     * 拖动监听
     */
    var mRangeSeekBarChangeListener: RangeSeekBarChangeListener? = null

    fun redraw() {
        invalidate()
    }

    fun scrollHorizontally(scrollDx: Int) {
        // Changes this view's scroll offset, which shifts everything drawn in onDraw by scrollDx
        // pixels.
        scrollBy(scrollDx, 0)
        Log.d(CustomRecyclerView.TAG, "滑动距离---**** $scrollDx")

    }

    fun scrollVertically(scrollDy: Int) {
        scrollBy(0, scrollDy)
    }

    private var mMinShootTime: Long = 0

    private fun setMinShootTime(minShootTime: Long) {
        this.mMinShootTime = minShootTime
    }

    /**
     * A callback for objects that can handle RangeSeekBarView ranges.
     */
    interface RangeSeekBarChangeListener {
        /**
         * @param scrollX 界面滑动的距离
         */
        fun onScroll(scrollX: Float)

        /**
         * @param currentWidth 距离
         * @param pressedThumb  按下的滑块
         * @param dragLeftDx 距离左侧移动的距离
         * @param dragRightDx 距离
         */
        fun onRangeChanged(currentWidth: Int, pressedThumb: Thumb?, dragLeftDx: Float, dragRightDx: Float)
    }

    companion object {

        private val TAG: String = DragRangeSeekBarView::class.java.simpleName
    }
}
