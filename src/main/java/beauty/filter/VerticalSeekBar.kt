/*
 * Draws a vertical slider whose value runs from 0 at the bottom of the track to 100 at the top. It
 * has a draggable round indicator, a smaller dot marking a recommended value, and a text label
 * shown while dragging. The constructor reads styled attributes and then builds the paints from
 * them. onSizeChanged fixes the track rectangle, which drawing, hit testing and the y-to-progress
 * conversion all depend on. Touch input and setProgress both go through moveIndicator, which moves
 * the indicator, recomputes progress from y, redraws and notifies the listener.
 */
package beauty.filter

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import app.capa.commons2.VibratorHelper
import com.lorvodex.capa.lib.R
import xy.utils.device.DisplayUtils
import kotlin.math.abs

open class VerticalSeekBar : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The indicator starts 8dp below the top of the view and stays there until a touch or
        // setProgress moves it.
        indicatorY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt().toFloat()
        //可以触发seekbar的区域
        touchOffset = DisplayUtils.dpToPx(20f).toInt()

        processLineColor = bgLineColor
        indicatorColor = Color.WHITE
        processLineRectF = RectF()

        textColor = Color.WHITE
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        processText = "0"
        textPadding = 6f
        textRect = Rect()
        // readAttributes overwrites the defaults set above, so initPaints must run after it to
        // pick up the final colors and widths.
        readAttributes(context, attrs)
        initPaints()
    }

    /**
     * Only onProgressChanged must be implemented; the two tracking callbacks default to doing
     * nothing.
     */
    interface OnSeekBarChangeListener {
        fun onProgressChanged(seekBar: VerticalSeekBar, progress: Float)
        fun onStopTrackingTouch(progress: Float) {}
        fun onStartTrackingTouch(progress: Float) {}
    }

    /**
     * Value from 0 to 100, recomputed from the indicator's y position whenever moveIndicator
     * updates the text.
     */
    private var progress = 0f
    private var processText: String
    private var recommendValue = 0f//推荐值（范围0～100）
    private var recommendIndicatorY = 0f
    private var onSeekBarChangeListener: OnSeekBarChangeListener? = null
    ///////for performance
    private val textRect: Rect
    private var textPadding: Float
    private val textPaint: Paint
    ///////definitions attributes
    private var divideWidth = 0f
    private var bgLineColor = 0
    private var processLineColor: Int
    private var processLineRectF: RectF


    private var indicatorX = 0f//x of indicator point
    private var bgLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var processLinePaint: Paint? = null
    private var lineWidth = 10f
    private val lineRect = RectF()
    private var indicatorColor: Int
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var indicatorRadius = lineWidth * 2
    private var indicatorDrawRadius = DisplayUtils.dpToPx(4f).toFloat()

    private var indicatorY = 0f//y of indicator point
    /**
     * True while a drag is in progress; it also decides whether onDraw shows the value text and
     * whether onTouchEvent reports the event as handled.
     */
    private var indicatorSelected = false

    private var textColor: Int

    private var textWidth = 0

    private var textHeight = 0

    /**
     * Extra margin in pixels added around the indicator and past both ends of the track, so
     * touches slightly off the line still count.
     */
    private var touchOffset: Int

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CapaImageAdjustConfigSeekBar)
        bgLineColor = typedArray.getInt(R.styleable.CapaImageAdjustConfigSeekBar_capa_bg_color, context.resources.getColor(R.color.capa_topic_text_color))
        /////////////background line
        lineWidth = typedArray.getDimension(R.styleable.CapaImageAdjustConfigSeekBar_capa_line_width, 10f)
        divideWidth = typedArray.getDimension(R.styleable.CapaImageAdjustConfigSeekBar_capa_divide_width, 0f)
        /////////////process line
        processLineColor = typedArray.getInt(R.styleable.CapaImageAdjustConfigSeekBar_capa_process_line_color, Color.TRANSPARENT)
        indicatorColor = typedArray.getInt(R.styleable.CapaImageAdjustConfigSeekBar_capa_indicator_color, Color.TRANSPARENT)
        // Used only for hit testing in isPointOnIndicator; the drawn circles use
        // indicatorDrawRadius and a fixed 8dp radius instead.
        indicatorRadius = typedArray.getDimension(R.styleable.CapaImageAdjustConfigSeekBar_capa_indicator_radius, 0f)

        textColor = typedArray.getInt(R.styleable.CapaImageAdjustConfigSeekBar_capa_text_color, Color.TRANSPARENT)
        textPadding = typedArray.getDimension(R.styleable.CapaImageAdjustConfigSeekBar_capa_text_padding, 6f)
        recommendValue = typedArray.getFloat(R.styleable.CapaImageAdjustConfigSeekBar_capa_recommend_value, 0f)
        typedArray.recycle()
    }


    private fun initPaints() {
        // The background paint must be configured first, because createProcessLinePaint copies it.
        bgLinePaint = configureBgLinePaint(bgLinePaint)
        indicatorPaint.style = Paint.Style.FILL
        indicatorPaint.color = indicatorColor
        indicatorPaint.setShadowLayer(5f, 2f, 2f, resources.getColor(R.color.capa_black_alpha_20))
        processLinePaint = createProcessLinePaint()
        textPaint.color = textColor
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, resources.displayMetrics)
        textPaint.setShadowLayer(5f, 0f, 0f, resources.getColor(R.color.capa_black_alpha_50))
    }

    private fun getTextWidthAndHeight() {
        textPaint.getTextBounds(processText, 0, processText.length, textRect)
        textPaint.textSize = DisplayUtils.dpToPx(16f).toFloat()
        textWidth = textRect.width()
        textHeight = textRect.height()
    }

    /**
     * Ignores its argument and styles the bgLinePaint field in place as a round-capped stroke of
     * lineWidth, then returns that same object; subclasses may override it.
     */
    open fun configureBgLinePaint(paint: Paint): Paint {
        bgLinePaint.style = Paint.Style.STROKE
        bgLinePaint.setShadowLayer(5f, 0f, 0f, resources.getColor(R.color.capa_black_alpha_20))
        bgLinePaint.strokeCap = Paint.Cap.ROUND
        bgLinePaint.strokeWidth = lineWidth
        bgLinePaint.color = bgLineColor
        return bgLinePaint
    }

    /**
     * Copies bgLinePaint so the progress line shares its stroke width, cap and shadow, and changes
     * only the color.
     */
    open fun createProcessLinePaint(): Paint? {
        processLinePaint = Paint(bgLinePaint)
        processLinePaint?.color = processLineColor
        return processLinePaint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Maps the 0 to 100 recommended value onto the track with 100 at the top, e.g. top 0,
        // height 200 and value 30 give y = 0 + 70 * 200 / 100 = 140.
        recommendIndicatorY = lineRect.top + (100 - recommendValue) * lineRect.height() / 100

        configureBgLinePaint(bgLinePaint)
                .apply { strokeWidth = lineWidth }
        canvas.drawLine(lineRect.left, lineRect.top, lineRect.left, lineRect.bottom, bgLinePaint)

        // The progress segment runs from the indicator down to the bottom of the track and is
        // drawn over the background line.
        processLinePaint?.let {
            canvas.drawLine(processLineRectF.left, processLineRectF.top, processLineRectF.left, processLineRectF.bottom, it)
        }
        canvas.drawCircle(lineRect.left, recommendIndicatorY, indicatorDrawRadius, indicatorPaint)
        // The dot for the recommended value is drawn first, so this larger indicator circle covers
        // it when the two overlap.
        canvas.drawCircle(lineRect.left, indicatorY, DisplayUtils.dpToPx(8f).toFloat(), indicatorPaint)
        if (indicatorSelected) {
            canvas.drawText(processText, indicatorX + indicatorDrawRadius + textPadding, indicatorY + indicatorDrawRadius, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getTextWidthAndHeight()
        val h = MeasureSpec.getSize(heightMeasureSpec)
        // Width is the padding plus the text padding, the measured text width and the small dot's
        // diameter, e.g. 0 + 6 + 20 + 16 = 42 px. Height is taken unchanged from the parent's
        // spec.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec((paddingLeft + paddingRight + textPadding + textWidth + (indicatorDrawRadius * 2)).toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
    }

    open fun isInteractive(): Boolean {
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The track is lineWidth wide, plus the right padding, and spans the padded height; it
        // stays empty until this first runs.
        lineRect.set(paddingLeft.toFloat(), paddingTop.toFloat(), lineWidth + paddingLeft.toFloat() + paddingRight, (h - paddingBottom).toFloat())
        // The progress segment starts at the current indicator position, so it matches the
        // indicator before the first move.
        processLineRectF.set(lineRect.left, indicatorY, lineRect.right, lineRect.bottom)
        bgLinePaint = configureBgLinePaint(bgLinePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return super.onTouchEvent(event)
        }
        var handled = false
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                performClick()
                indicatorSelected = isPointOnIndicator(x, y)
                //自动将seekbar设置为选中
                if (!indicatorSelected && !isOutOfRange(x, y)) {
                    indicatorSelected = true
                    moveIndicator(y, true)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (indicatorSelected) {
                    moveIndicator(y, true)
                    // Vibrates when a move passes within 0.1 of the recommended value, unless that
                    // value is 100; the next check also vibrates while progress sits at 100.
                    if (abs(yToProgress(y) - recommendValue) < 0.1f && recommendValue != 100f) {
                        VibratorHelper.vibrate()
                    }
                    if (progress == 100f) {
                        VibratorHelper.vibrate()
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                indicatorSelected = false
                if (isOutOfRange(x, y, false)) {
                    invalidate()
                } else {
                    moveIndicator(y, true)
                }
                // On release, a value within 5 units of the recommended one snaps to it, e.g. a
                // recommendation of 50 catches any release between 45 and 55.
                if (abs(yToProgress(y) - recommendValue) < 5) {
                    setProgress(recommendValue)
                }
                onSeekBarChangeListener?.onStopTrackingTouch(progress)
            }
        }
        // While the indicator is selected, the event is consumed even if the base View would not
        // handle it.
        if (indicatorSelected || super.onTouchEvent(event)) {
            handled = true
        }
        return handled
    }

    private fun isPointOnIndicator(x: Float, y: Float): Boolean {
        // Hit box centred on the indicator whose half-size is indicatorRadius plus touchOffset on
        // each axis.
        return x >= indicatorX - indicatorRadius - touchOffset && x < indicatorX + indicatorRadius + touchOffset
                && y >= indicatorY - indicatorRadius - touchOffset && y < indicatorY + indicatorRadius + touchOffset

    }

    fun setProgress(progress: Float, notify: Boolean = true) {
        this.progress = progress
        processText = progress.toString()
        // Posting delays the move until after layout has sized lineRect. If the width is still
        // zero when the post runs, only progress and its text are stored.
        postDelayed({
            if (lineRect.width() > 0) {
                // Inverse of yToProgress, e.g. progress 25 on a track with top 10 and height 200
                // gives y = 10 + 0.75 * 200 = 160. moveIndicator then recomputes progress from
                // that y.
                moveIndicator(lineRect.top + ((100 - progress) / 100f) * lineRect.height(), true, notify)
            }
        }, 0)
    }

    private fun moveIndicator(y: Float, needUpdateText: Boolean, notify: Boolean = true) {
        // Positions outside the track are ignored, so the indicator, progress and listener stay
        // unchanged.
        if (y < lineRect.top || y > lineRect.bottom) {
            return
        }
        processLineRectF.top = y
        indicatorY = y

        if (needUpdateText) {
            updateText(y)
        }

        getTextWidthAndHeight()
        invalidate()
        if (notify) {
            onSeekBarChangeListener?.onProgressChanged(this, progress)
        }
    }

    private fun updateText(y: Float) {
        // The stored progress keeps its fraction, but the label shows it truncated to a whole
        // number.
        progress = yToProgress(y)
        processText = progress.toInt().toString()
    }

    //progress 0 ~ 100
    private fun yToProgress(y: Float): Float {
        var va: Double = 0.0
        if (y > lineRect.top) {
            // Fraction of the way down the track, e.g. top 10, height 200 and y 110 give 0.5, so
            // progress is 100 - 50 = 50. Fractions above 0.995 snap to the bottom, so progress
            // reaches exactly 0. Any y at or above the top gives 100.
            va = (y - lineRect.top).toDouble() / lineRect.height()
            if (va > 0.995) va = 1.0
            va *= 100
        }

        return 100f - va.toFloat()
    }

    private fun isOutOfRange(x: Float, y: Float, judgeYFlag: Boolean = true): Boolean {
        // With the default flag, a point counts as in range when it lies horizontally within the
        // track and vertically within touchOffset beyond either end.
        return x < lineRect.left || x > lineRect.right || !judgeYFlag || y < lineRect.top - touchOffset || y > lineRect.bottom + touchOffset
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    fun setOnSeekBarChangeListener(seekBarChangeListener: OnSeekBarChangeListener) {
        this.onSeekBarChangeListener = seekBarChangeListener
    }

    fun setRecommendValue(value: Float) {
        recommendValue = value
    }
}
