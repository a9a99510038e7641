/*
 * A view that draws two bitmap handles around a target view, with top and bottom border lines
 * between them, and reports drags of those handles to a listener. showAt places the handles from
 * the target's bounds, onDraw paints the lines first and the bitmaps over them, and onTouchEvent
 * moves the grabbed handle. The down, move and up events share clickThumbIndex, where -1 means no
 * handle is held. thumbList is built lazily on first use from selectorWidth and selectorHeight.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.widget.timeline.thumb

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.core.media.base.ext.alphaShow
import capa.library.touch.ThumbItem
import xy.utils.ext.ViewUtils
import com.lorvodex.xhstheme.R
import kotlin.jvm.JvmOverloads

class ThumbSelectView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attr, defStyleAttr) {
    private val defaultPadding: Int = resources.getDimensionPixelOffset(R.dimen.xhs_theme_dimension_15)
    private val clickPadding: Int = defaultPadding
    private val leftEdge: Float = clickPadding.toFloat()
    private var viewWidth = 0
    private var rightEdge = 0f
    var listener: ThumbSelectListener? = null
    var minPixel = 0f
    private var selectorWidth = clickPadding
    private var selectorHeight = resources.getDimensionPixelOffset(R.dimen.xhs_theme_dimension_48)
    private var borderLineHeight = resources.getDimensionPixelOffset(R.dimen.xhs_theme_dimension_2)
    private var lineColor = 0
    private val borderPaint = Paint()
    private var targetView: View? = null

    /**
     * The lines run from the right edge of the left handle to the left edge of the right handle.
     * They are inset by half the stroke so the whole stroke stays inside the view, e.g. a 4 px
     * stroke in a 100 px view gives y 2 and y 98.
     */
    private fun drawBorderLines(canvas: Canvas) {
        //画边线
        borderPaint.color = lineColor
        borderPaint.strokeWidth = borderLineHeight.toFloat()
        val left = thumbList[0].getLeft() + thumbWidth
        val right = thumbList[1].getLeft()
        val topY = borderLineHeight / 2f
        val bottomY = height.toFloat() - borderLineHeight / 2
        canvas.drawLine(left, topY, right, topY, borderPaint)
        canvas.drawLine(left, bottomY, right, bottomY, borderPaint)
    }

    /**
     * Each bitmap is drawn at its handle's stored left with top 0. A null bitmap throws at the !!.
     */
    private fun drawThumbs(canvas: Canvas) {
        //画两个滑动缩略图
        for (thumb in thumbList) {
            val x = thumb.getLeft().toFloat()
            val bitmap = thumb.getBitmap()
            // 画图
            canvas.drawBitmap(bitmap!!, x, 0f, null)
        }
    }

    // 显示区域范围内检测 前半截后半截
    private fun hitTestThumb(x: Float): Int {
        // Returns 0 for the left handle, 1 for the right and -1 for a miss. The left hit range
        // reaches clickPadding beyond the handle's left side, and the right range reaches
        // clickPadding past the right handle's right side. The left handle is tested first, so it
        // wins where the ranges overlap. Example: leftScrolledPos 100, thumbWidth 30, clickPadding
        // 15 gives a left range of 85..130.
        val thumb1Left: Float = this.leftScrolledPos - clickPadding.toFloat()
        val thumb2Right: Float = this.rightScrolledPos + thumbWidth + clickPadding.toFloat()
        val thumb1Right = this.leftScrolledPos + thumbWidth.toFloat()
        return if (x in thumb1Left..thumb1Right) {
            0
        } else if (x in rightScrolledPos..thumb2Right) {
            1
        } else {
            -1
        }
    }

    /**
     * Subtracting scrollX turns the stored left into view coordinates so it can be compared with
     * MotionEvent x.
     */
    private val leftScrolledPos: Float     // 滑动后改 左滑块的 x 坐标
        get() = thumbList[0].getLeft() - this.scrollX

    private val rightScrolledPos: Float    // 滑动后改 右滑块的 x 坐标
        get() = thumbList[1].getLeft() - this.scrollX

    /**
     * Read from the left handle and used as the width of both handles.
     */
    val thumbWidth: Int
        get() = thumbList.get(0).getWidth()

    private val thumbHeight: Int
        get() = thumbList.get(0).getHeight()

    init {
        initView()
    }

    /**
     * Index 0 is the left handle and 1 the right. Callers index both, so the list must hold at
     * least two items.
     */
    val thumbList: List<ThumbItem> by lazy {
        ThumbItem.createThumbs(resources, true, selectorWidth, selectorHeight)
    }
    private var clickThumbIndex = -1
    fun unregister() {
        ViewUtils.unregister(this)
        targetView = null
    }

    val isThumbSelected: Boolean
        get() {
            return clickThumbIndex != -1
        }

    private fun initView() {
        /*获取键盘监听事件*/
        this.isFocusable = true
        this.isFocusableInTouchMode = true

        this.lineColor = ContextCompat.getColor(context, R.color.xhsTheme_colorWhite)
        this.borderPaint.isAntiAlias = true
        this.borderPaint.color = this.lineColor
    }

    /**
     * scrollX is reset to 0 so the stored lefts match view coordinates. The left handle ends at
     * the target's left and the right handle starts at its right. Example: target left 200, width
     * 300, thumbWidth 30 puts the handles at 170 and 500.
     */
    private fun updateThumbPositions(view: View?) {
        if (view == null) {
            return
        }
        scrollX = 0
        val leftX: Float = view.left.toFloat()
        thumbList[0].setLeft(leftX - thumbWidth.toFloat())
        thumbList[1].setLeft(leftX + view.width)
        this.postInvalidate()
    }

    /**
     * A null target is ignored. A visible view is only redrawn; otherwise alphaShow is called.
     */
    fun showAt(target: View? = null) {
        if (target == null) return
        this.targetView = target;
        this.updateThumbPositions(target)
        if (this.isShown) {
            this.postInvalidate()
        } else {
            this.alphaShow()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 左右两个 滑动Item 限位
        this.drawBorderLines(canvas)
        this.drawThumbs(canvas)
    }

    /**
     * The width comes from the suggested minimum within the spec and the height from
     * selectorHeight. rightEdge keeps leftEdge of inset from the measured width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Try for a width based on our minimum
        this.viewWidth = resolveSizeAndState(this.suggestedMinimumWidth, widthMeasureSpec, 1)
        val height = heightMeasureSpec
        val w = resolveSizeAndState(this.selectorHeight, height, 1)
        this.rightEdge = viewWidth - this.leftEdge
        setMeasuredDimension(viewWidth, w)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var ret = false
        val x = ev.x
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                this.clickThumbIndex = this.hitTestThumb(x)
                if (this.clickThumbIndex == -1) {
                    ret = false
                } else {
                    this.thumbList[this.clickThumbIndex].setLastTouchX(x)
                    this.listener?.onThumbDown(this.clickThumbIndex)
                    ret = true
                }
            }
            // The reported position is the inner edge: the left handle's right side or the right
            // handle's left side, matching the edges aligned in updateThumbPositions. The index is
            // then cleared.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                return (if (this.clickThumbIndex == -1) {
                    false
                } else {
                    val currPos = this.thumbList[this.clickThumbIndex].getLeft()
                    listener?.onThumbUp(this.clickThumbIndex, if (clickThumbIndex == 0) currPos + thumbWidth else currPos)
                    this.clickThumbIndex = -1
                    true
                })
            }
            MotionEvent.ACTION_MOVE -> {
                when (this.clickThumbIndex) {
                    -1 -> {
                        return false
                    }
                    0 -> {
                        // The delta since the last event may be clamped by the listener, and the
                        // adjusted amount is both applied and reported. lastTouchX still takes the
                        // raw x, so clamped motion is dropped, not carried into later deltas.
                        // Example: delta 12, listener returns 5, handle moves 5.
                        val delta = x - this.thumbList[0].getLastTouchX()
                        val dxThumb1 = this.listener?.adjustLeftMove(thumbList[0].getLeft() + thumbWidth, delta) ?: delta.toInt()
                        this.thumbList[0].setLeft(this.thumbList[0].getLeft() + dxThumb1)
                        this.thumbList[0].setLastTouchX(x)
                        this.listener?.onThumbMove(this.clickThumbIndex, dxThumb1)
                        this.invalidate()
                        return true
                    }
                    1 -> {
                        val delta = x - this.thumbList[1].getLastTouchX()
                        // The right handle passes its left edge, while the left handle passes its
                        // right edge.
                        val dxThumb2 = this.listener?.adjustRightMove(thumbList[1].getLeft(), delta) ?: delta.toInt()
                        this.thumbList[1].setLeft(this.thumbList[1].getLeft() + dxThumb2)
                        this.thumbList[1].setLastTouchX(x)
                        this.listener?.onThumbMove(this.clickThumbIndex, dxThumb2)
                        this.invalidate()
                        return true
                    }
                }
            }
            else -> {
                // Other actions are not consumed.
                return false
            }
        }
        return ret
    }

    /**
     * @param: currPos 图片真实距离移动的X坐标
     * @param dx 触摸移动的 X 偏移量
     * dx > 0 向右移动, dx < 0 向左移动
     */
    interface ThumbSelectListener {
        /**
         * The default adjustments truncate toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
         */
        fun adjustLeftMove(currPos: Float, dx: Float): Int {
            return dx.toInt()
        }

        fun onThumbDown(thumbIndex: Int)
        fun onThumbUp(thumbIndex: Int, currPos: Float)
        fun onThumbMove(thumbIndex: Int, moveX: Int)
        fun adjustRightMove(currPos: Float, dx: Float): Int {
            return dx.toInt()
        }
    }


}
