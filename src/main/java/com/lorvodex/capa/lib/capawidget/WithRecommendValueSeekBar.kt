/*
 * Draws a horizontal slider with a thumb, a filled segment from the left end to the thumb, and a
 * small dot marking a recommended value, all placed on a track laid out in onSizeChanged. Touches
 * move the thumb through moveIndicator. It turns the x position into a 0–100 progress, remapped to
 * -100..100 when canBeNegativeNum is set, then updates the label and reports to the listener.
 * Releasing within 5 of the recommended value snaps to it through updateProcess, and dragging
 * vibrates at the recommended value and at either end. Positions mean nothing until the track has
 * a size, so updateProcess defers its move with postDelayed.
 */
package com.lorvodex.capa.lib.capawidget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.lorvodex.capa.lib.R
import app.capa.commons2.CapaLog
import app.capa.commons2.VibratorHelper
import xy.utils.device.DisplayUtils
import kotlin.math.abs

open class WithRecommendValueSeekBar(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    //用来限定滑动边界
    private val bgLineRectF = RectF()
    /**
     * Shared by the thumb and the recommended-value dot, so both use indicatorColor and the same
     * shadow.
     */
    private val indicatorPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Read from attributes; it sizes the touch box in isTouchInIndicator and lifts the label,
     * while the drawn thumb uses radius.
     */
    private var indicatorRadius = 0f  //live画笔外圈
    private var defaultIndicatorRadius = DisplayUtils.dpToPx(3f).toFloat() //预设画笔圈
    private val radius = DisplayUtils.dpToPx(8f).toFloat() //初始画笔圈
    /**
     * Extra margin in pixels around the thumb box, and above and below the track, within which a
     * touch still counts.
     */
    private var touchOffset = DisplayUtils.dpToPx(20f)
    private var indicatorY: Float = 0f //画笔Y轴高度,始终剧中
    private var indicatorX: Float = 0f
    /**
     * Recomputed in every onDraw from mRecommendValue, e.g. track left 20, width 400, value 30
     * gives 20 + 30 * 400 / 100 = 140.
     */
    private var defaultValueX = 0f
    private var indicatorColor: Int = -1
    private var onSeekBarChangeListener : OnSeekBarChangeListener? = null
    /**
     * On the raw 0–100 scale of progressFromX, even when canBeNegativeNum is set.
     */
    private var mRecommendValue : Float = 0f

    private var textWidth = 0
    private var textHeight = 0
    private var textColor = -1
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var bgLineWidth: Float = 10f
    private var divideWidth: Float = 0.toFloat()
    private var bgLineColor: Int = Color.parseColor("#CCCCCC")
    private var linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var processLinePaint: Paint? = null
    private var processLineColor: Int = bgLineColor

    private var processText: String = "0"

    private var textPadding = 6f
    //indicator是否选中
    private var indicatorSelected = false
    /**
     * When true, progress maps the track to -100..100 with 0 at the centre instead of 0..100.
     */
    var canBeNegativeNum = false
    private var textRect = Rect()

    /**
     * Last value reported to the listener; set by updateText, or directly by updateProcess and
     * ACTION_UP.
     */
    private var progress = 0f
    private fun getTextWidthAndHeight() {
        // Bounds are measured before the size is set, so they use the size left by the previous
        // call, which is 17dp from initPaints the first time.
        textPaint.getTextBounds(processText, 0, processText.length, textRect)
        textPaint.textSize = DisplayUtils.dpToPx(16f).toFloat()
        textWidth = textRect.width()
        textHeight = textRect.height()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Attributes must be read before paints, since initPaints uses the colours and widths they
     * load. The open paint methods run here during construction, before a subclass's own
     * properties are initialised.
     */
    init {
        initAttributes(context, attrs)
        initPaints()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CapaImageAdjustConfigSeekBar)
        bgLineColor = ta.getInt(R.styleable.CapaImageAdjustConfigSeekBar_capa_bg_color,0)
        bgLineWidth = ta.getDimension(R.styleable.CapaImageAdjustConfigSeekBar_capa_line_width, 10f)
        divideWidth = ta.getDimension(R.styleable.CapaImageAdjustConfigSeekBar_capa_divide_width, 0f)
        processLineColor = ta.getInt(R.styleable.CapaImageAdjustConfigSeekBar_capa_process_line_color,0)
        indicatorColor = ta.getInt(R.styleable.CapaImageAdjustConfigSeekBar_capa_indicator_color, 0)
        indicatorRadius = ta.getDimension(R.styleable.CapaImageAdjustConfigSeekBar_capa_indicator_radius, 0f)
        textColor = ta.getInt(R.styleable.CapaImageAdjustConfigSeekBar_capa_text_color, 0)
        textPadding = ta.getDimension(R.styleable.CapaImageAdjustConfigSeekBar_capa_text_padding, 6f)
        mRecommendValue = ta.getFloat(R.styleable.CapaImageAdjustConfigSeekBar_capa_recommend_value, 0f)
        ta.recycle()
    }


    private fun initPaints() {
        // Must run before createProcessLinePaint, which copies linePaint's stroke, cap and shadow.
        linePaint = configureLinePaint(linePaint)

        indicatorPaint.style = Paint.Style.FILL
        indicatorPaint.color = indicatorColor

        indicatorPaint.setShadowLayer(5f, 2.0f, 2.0f, resources.getColor(R.color.capa_black_alpha_20))

        processLinePaint = createProcessLinePaint()

        textPaint.color = textColor
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, resources.displayMetrics)

        textPaint.setShadowLayer(5f, 0f, 0f, resources.getColor(R.color.capa_black_alpha_50))
    }

    private fun isAtMinimum(progress: Float):Boolean {
        // In negative mode this is true within 0.1 of -100; otherwise it is true for any progress
        // below 0.1.
        if (canBeNegativeNum && abs(progress + 100) < 0.1f) {
            return true
        }else if (!canBeNegativeNum && progress < 0.1f) {
            return true
        }
        return false
    }

    /**
     * 判断触碰点是否在滑动进度条范围之外
     */
    private fun isOutOfRange(x: Float, y: Float, judgeYFlag: Boolean = true): Boolean {
        // The horizontal check against the track ends comes first. With judgeYFlag false every
        // point counts as out of range; otherwise y must lie within touchOffset of the track line.
        if (x < bgLineRectF.left || x > bgLineRectF.right) {
            return true
        }
        //当y方向超过touchOffset，认为在进度调整之外
        if (!judgeYFlag) {
            return true
        }
        return y < bgLineRectF.top - touchOffset || y > bgLineRectF.bottom + touchOffset
    }

    private fun moveIndicator(right: Float, shouldUpdateText: Boolean, shouldNotify: Boolean = true) {
        // Positions off the track are ignored, so a drag past an end leaves the thumb at its last
        // in-range spot rather than clamping it.
        if (right < bgLineRectF.left || right > bgLineRectF.right) {
            return
        }
        // Moves both the filled segment's end and the thumb, then refreshes the label and text
        // bounds, redraws, and notifies if asked.
        processLineRectF.right = right
        indicatorX = right
        if (shouldUpdateText) {
            updateText(right)
        }
        getTextWidthAndHeight()
        invalidate()
        if (shouldNotify) {
            onSeekBarChangeListener?.onProgressChanged(this@WithRecommendValueSeekBar, progress)
        }
    }

    /**
     * indicator在进度条上，依据坐标获取对应的进度比例，最后乘以100得出实际的进度值*100
     */
    private fun progressFromX(x: Float): Float {
        // Ratios above 0.995 are rounded to 1 so the right end is reachable: left 20, width 400, x
        // 419 gives 399/400 = 0.9975 and returns 100.
        val progress = if (x <= bgLineRectF.left) {
            0.0
        } else if ((x - bgLineRectF.left).toDouble() / bgLineRectF.width() > 0.995) {
            (1.0)  //进度到0.995的时候，就让它为1
        } else {
            (x - bgLineRectF.left).toDouble() / bgLineRectF.width()
        }
        //返回进度百分比
        return (progress * 100).toFloat()
    }

    private fun isTouchInIndicator(x: Float, y: Float): Boolean {
        // Half-open box reaching indicatorRadius plus touchOffset to each side of the thumb
        // centre.
        if (x < indicatorX - indicatorRadius - touchOffset || x >= indicatorX + indicatorRadius + touchOffset) {
            return false
        }
        if (y < indicatorY - indicatorRadius - touchOffset || y >= indicatorY + indicatorRadius + touchOffset) {
            return false
        }
        return true
    }

    private fun updateText(x: Float) {
        progress = progressFromX(x)
        if (canBeNegativeNum) {
            // Maps 0..100 to -100..100: x at a quarter of the track gives 25, then (25 - 50) * 2 =
            // -50.
            progress = (progress - 50) * 2
        }
        // The label shows the value truncated to an integer.
        processText = progress.toInt().toString()

        CapaLog.logDebug("AdjustConfigSeekBar", "${x - bgLineRectF.left}  ${bgLineRectF.width()}  $processText%")
    }

    fun setRecommendValue(recommedValue: Float) {
        mRecommendValue = recommedValue
    }

    /**
     * Configures and returns linePaint whatever paint is passed in; it is open so subclasses can
     * restyle the track.
     */
    open fun configureLinePaint(paint: Paint): Paint {
        linePaint.style = Paint.Style.STROKE
        linePaint.setShadowLayer(5f, 0f, 0f, resources.getColor(R.color.capa_black_alpha_20))
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeWidth = bgLineWidth
        linePaint.color = bgLineColor
        return linePaint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        defaultValueX = bgLineRectF.left + (mRecommendValue * bgLineRectF.width()/100)
        //配置背景画笔
        configureLinePaint(linePaint).strokeWidth = bgLineWidth
        //画进度条底部的bg Line
        canvas.drawLine(bgLineRectF.left, bgLineRectF.top, bgLineRectF.right, bgLineRectF.bottom, linePaint)

        // Null when an override of createProcessLinePaint returns null, in which case only the
        // track is drawn.
        if (processLinePaint != null) {
            //画bg Line之上的processLine
            canvas.drawLine(bgLineRectF.left, processLineRectF.top, processLineRectF.right, processLineRectF.bottom, processLinePaint!!)
        }

        //画推荐值位置的圆点
        canvas.drawCircle(defaultValueX, indicatorY, defaultIndicatorRadius,indicatorPaint)
        //画滑块indicator
        canvas.drawCircle(indicatorX, indicatorY, radius, indicatorPaint)
        // The label is shown only while the thumb is held, centred on it and raised by
        // indicatorRadius plus textPadding.
        if (indicatorSelected) {  //文字进度
            canvas.drawText(processText, indicatorX - textWidth / 2, indicatorY - indicatorRadius - textPadding, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getTextWidthAndHeight()
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // The requested height is ignored: height is padding plus text height plus textPadding.
        val height = paddingTop + paddingBottom + textHeight + textPadding.toInt() + width * 0
        val finalWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val finalHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        setMeasuredDimension(finalWidthMeasureSpec, finalHeightMeasureSpec)
    }

    open fun shouldShowProcessLine(): Boolean {
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The track is a zero-height line lowered by textHeight from the vertical centre, leaving
        // room for the label above.
        bgLineRectF.set(paddingLeft.toFloat(), (h / 2).toFloat() + textHeight, (w - paddingRight).toFloat(), (h / 2).toFloat() + textHeight)
        indicatorY = (bgLineRectF.top + bgLineRectF.bottom) / 2
        //给原始值赋默认值
        indicatorX = (bgLineRectF.left + bgLineRectF.right) / 2

        // Every size change resets the thumb to the centre, which is 0 in negative mode and 50
        // otherwise.
        processLineRectF.set(bgLineRectF.left, bgLineRectF.top, indicatorX, bgLineRectF.bottom)
        //重新配置线背景画笔
        linePaint = configureLinePaint(linePaint)
    }
    private var processLineRectF = RectF()    //进度条位置标记Rect，手指移动时记录位置

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view falls back to default handling without moving the thumb.
        if (!isEnabled) return super.onTouchEvent(event)

        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                performClick()
                //判断是否在indicator上，不是的话不用管
                indicatorSelected = isTouchInIndicator(x, y)
                //判断是否在进度条内
                if (!indicatorSelected && !isOutOfRange(x, y)) {
                    indicatorSelected = true
                    moveIndicator(x, true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (indicatorSelected) {
                    moveIndicator(x, true)
                    // Compared on the raw scale. Vibration repeats on each move event that still
                    // meets a condition. The recommended-value check is skipped at 100, where
                    // progress == 100 already fires.
                    if (abs(progressFromX(x) - mRecommendValue) < 0.1f && mRecommendValue != 100f) {
                        VibratorHelper.vibrate()
                    }
                    if (progress == 100f) {
                        VibratorHelper.vibrate()
                    }
                    if (isAtMinimum(progress)) {
                        VibratorHelper.vibrate()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                indicatorSelected = false
                // Redrawing drops the label, since indicatorSelected is now false.
                if (isOutOfRange(x, y, false)) {
                    invalidate()
                } else {
                    moveIndicator(x, true)
                }

                // A release within 5 of the recommended value snaps to it: with a recommended
                // value of 30, a release at 33 moves the thumb to 30. In negative mode progress is
                // remapped here because the posted move from updateProcess runs only after
                // onStopTracking.
                if (abs(progressFromX(x) - mRecommendValue) < 5) {
                    updateProcess(mRecommendValue)
                    if (canBeNegativeNum) {
                        progress = (mRecommendValue - 50) * 2
                    }
                }

                // Reports the value as of release, while any snapped thumb move is still pending.
                onSeekBarChangeListener?.onStopTracking(progress)
            }
        }

        //滑动条选中的时候消费touch事件
        return indicatorSelected || super.onTouchEvent(event)
    }

    //processLinePaint，用linePaint初始化
    open fun createProcessLinePaint(): Paint? {
        // Copies linePaint, so it inherits width, cap and shadow and differs only by
        // processLineColor.
        processLinePaint = Paint(linePaint)
        processLinePaint?.color = processLineColor
        return processLinePaint
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Takes a raw 0..100 value. processText holds the float string, e.g. "30.0", until the posted
     * move replaces it through updateText. Posting lets a call made before layout wait for a
     * measured track, and the move is skipped if the track still has no width.
     */
    fun updateProcess(_process: Float, notify: Boolean = true) {
        progress = _process
        processText = _process.toString()
        postDelayed({
            if (bgLineRectF.width() > 0) {
                moveIndicator(bgLineRectF.left + _process / 100f * bgLineRectF.width(), true, notify)
            }
        }, 0)
    }

    fun setOnSeekBarChangeListener(onSeekBarChangeListener: OnSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener
    }

    /**
     * onProgressChanged must be implemented; the two tracking callbacks default to doing nothing.
     */
    interface OnSeekBarChangeListener {
        fun onStartTracking(process: Float) {}
        fun onStopTracking(process: Float) {}
        fun onProgressChanged(seekBar: WithRecommendValueSeekBar, process: Float)
    }
}
