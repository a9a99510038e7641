/*
 * A horizontal slider View for image-adjustment values with three display styles. In the default
 * centre mode, progress runs from -100 to 100 around a middle mark. Zero-to-hundred mode fills
 * from the left edge, and combine mode labels the value and its complement as "a / b". Touch
 * handling and setProgressValue both end in moveIndicator, which clamps x to the track and resizes
 * the coloured segment. It also recomputes progress and label when asked, remeasures text, redraws
 * and notifies the listener. The track geometry only exists after onSizeChanged, which is why the
 * setters post their moves instead of running them at once.
 */
package com.lorvodex.capa.lib.post.editimage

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

import app.capa.commons2.CapaLog
import com.lorvodex.capa.lib.R
import xy.utils.device.DisplayUtils

/**
 * Subclasses may override isCenterMode, configureLinePaint and createProcessLinePaint. The
 * constructor calls configureLinePaint and createProcessLinePaint before any subclass fields are
 * initialized.
 */
open class AdjustConfigSeekBar : View {
    /**
     * Also decides isCenterMode. The mode setters change only these flags, so they must be called
     * before setProgressValue to affect how a value is placed.
     */
    private var isZeroToHundredMode = false // Controls if the progress ranges from 0 to 100

    /**
     * Changes the label to "a / b" form and colours the whole track, independently of
     * isZeroToHundredMode.
     */
    private var isCombineMode = false // Switch between combined and single value display modes

    /**
     * Range is -100..100 in centre mode and 0..100 in zero-to-hundred mode. moveIndicator maps it
     * before notifying the listener.
     */
    private var progress = 0 // Current progress value

    private var onSeekBarChangeListener: OnProgressChangeListener? = null // Listener for progress changes

    /**
     * Set on ACTION_DOWN when the touch grabs the indicator or the track, and cleared on
     * ACTION_UP. While it is true, ACTION_MOVE drags and onTouchEvent consumes the events.
     */
    private var indicatorSelected: Boolean = false // Indicates whether the seek bar indicator is selected

    // Interface for listening to progress changes
    interface OnProgressChangeListener {
        fun onProcessChanged(seekBar: AdjustConfigSeekBar, process: Float)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Property initializers have already run here, so the paints exist. initAttributes then
        // replaces the radius and colours set below with XML values, or 0 when an attribute is
        // absent, leaving only touchOffset as set here.
        indicatorRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt().toFloat()
        touchOffset = DisplayUtils.dpToPx(20f)
        processLineColor = bgLineColor
        indicatorColor = Color.WHITE
        textColor = Color.WHITE
        // initPaints must follow initAttributes because the paints copy the attribute colours and
        // widths.
        initAttributes(context, attrs)
        initPaints()
    }

    // Returns true if center alignment mode is enabled
    open fun isCenterMode(): Boolean {
        // Combine mode alone does not leave centre mode. Only setZeroToHundredMode(true) does, and
        // onDraw then stops drawing the centre dot.
        return !isZeroToHundredMode
    }

    // Initializes seek bar attributes from XML attributes
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Colours are read with getInt, so an absent colour attribute becomes 0, which is fully
        // transparent. recycle releases the TypedArray.
        context.obtainStyledAttributes(attrs, R.styleable.CapaImageAdjustConfigSeekBar).apply {
            bgLineColor = getInt(R.styleable.CapaImageAdjustConfigSeekBar_capa_bg_color, 0)
            bgLineWidth = getDimension(R.styleable.CapaImageAdjustConfigSeekBar_capa_line_width, 10f)
            divideWidth = getDimension(R.styleable.CapaImageAdjustConfigSeekBar_capa_divide_width, 0f)
            processLineColor = getInt(R.styleable.CapaImageAdjustConfigSeekBar_capa_process_line_color, 0)
            indicatorColor = getInt(R.styleable.CapaImageAdjustConfigSeekBar_capa_indicator_color, 0)
            indicatorRadius = getDimension(R.styleable.CapaImageAdjustConfigSeekBar_capa_indicator_radius, 0f)
            textColor = getInt(R.styleable.CapaImageAdjustConfigSeekBar_capa_text_color, 0)
            textPadding = getDimension(R.styleable.CapaImageAdjustConfigSeekBar_capa_text_padding, 6f)
            recycle()
        }
    }

    /**
     * Gap in px that the centre-mode progress segment leaves on each side of the centre mark. It
     * is also the stroke width set by getDivideLinePaint.
     */
    private var divideWidth = 0f // Width of the divider
    private var rightTextWidth = 0 // Width of the right value text
    private var leftTextWidth = 0 // Width of the left value text
    private var textHeight = 0 // Height of the text
    private var textWidth = 0 // Width of the text

    /**
     * Indicator centre. onSizeChanged puts it at the track midpoint, and moveIndicator later
     * updates only x.
     */
    private var indicatorX = 0f
    private var indicatorY = 0f
    /**
     * Zero-width rect at the track centre. Its left and right give the centre x that the
     * centre-mode maths measures from.
     */
    private val divideLineRectF = RectF()
    private var dividerTextWidth = 0 // Width of the divider text
    private var linePaint = Paint(Paint.ANTI_ALIAS_FLAG) // Paint for the main line
    private var bgLineWidth = 10f // Width of the background line
    private var bgLineColor = Color.parseColor("#FF1F3D") // Color of the background line
    /**
     * Zero-height rect, since top equals bottom at the view's vertical middle, so drawLine on it
     * gives a horizontal track.
     */
    private val bgLineRectF = RectF()
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var indicatorRadius = 0f // Radius of the indicator
    private var touchOffset = 0 // Extra touch area around the indicator and the line
    private var processLinePaint: Paint? = null // Paint for the progress line
    private var processLineColor = 0 // Color of the progress line
    private var indicatorColor = 0 // Color of the indicator
    /**
     * Span of the coloured segment. Zero-to-hundred mode uses only right, while centre mode uses
     * left and right to bracket the span between the indicator and the centre.
     */
    private val processLineRectF = RectF()
    private var textColor = 0 // Color of the text
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textDividerColor = Color.parseColor("#666666")
    /**
     * Label drawn above the indicator, for example "+25" in centre mode, "25" in zero-to-hundred
     * mode and "25 / 75" in combine mode.
     */
    private var processText = "0" // Text representation of current progress
    /**
     * Halves of the combined label, rewritten by getProgressText and measured separately in
     * combine mode.
     */
    private var leftValueText = "0"
    private var rightValueText = "0"
    private val dividerText = " / "
    private var textPadding = 10f

    /**
     * Scratch rect shared by every getTextBounds call, so each width must be read before the next
     * measurement.
     */
    private val textRect = Rect()

    private val gapPadding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics
    ).toInt()

    private fun getGapWidth(): Int {  // Returns the gap width
        return (textWidth - (leftTextWidth + rightTextWidth + dividerTextWidth)) / 2
    }

    // Draws the progress text on the canvas
    private fun drawProcessText(canvas: Canvas) {
        if (isCombineMode) {
            getGapWidth()
            textPaint.color = this.textColor

            // The label is centred on the indicator, with its baseline indicatorRadius plus
            // textPadding above the indicator centre. textWidth / 2 is integer division.
            canvas.drawText(processText, indicatorX - textWidth / 2, indicatorY - indicatorRadius - textPadding, textPaint)
        } else {
            canvas.drawText(processText, indicatorX - (textWidth / 2), indicatorY - indicatorRadius - textPadding, textPaint)
        }
    }

    // Gets the formatted progress text based on current progress
    private fun getProgressText(): String {
        // Progress 30 gives "30 / 70". Both halves are stored for getTextWidthAndHeight.
        leftValueText = progress.toString()
        rightValueText = (100 - progress).toString()
        return "$leftValueText$dividerText$rightValueText"
    }

    // Measures the size of the text based on current progress
    private fun getTextWidthAndHeight() {
        // Height always comes from the full label. The three part widths are measured only in
        // combine mode and keep their old values otherwise.
        textPaint.getTextBounds(processText, 0, processText.length, textRect)
        textWidth = textRect.width()
        textHeight = textRect.height()

        if (isCombineMode) {
            textPaint.getTextBounds(leftValueText, 0, leftValueText.length, textRect)
            leftTextWidth = textRect.width()
            textPaint.getTextBounds(rightValueText, 0, rightValueText.length, textRect)
            rightTextWidth = textRect.width()
            textPaint.getTextBounds(dividerText, 0, dividerText.length, textRect)
            dividerTextWidth = textRect.width()
        }
    }

    // Converts X coordinate to progress value
    private fun getProgress(x: Float): Int {
        // A track starting at 40 with width 400 and x = 240 gives 0.5, so 50. Fractions above
        // 0.995, including any x past the right end, snap to 100, and x at or before the left end
        // gives 0. toInt truncates.
        val process = (if (x <= bgLineRectF.left) 0.0 else ((x - bgLineRectF.left).toDouble() / bgLineRectF.width()).let { if (it > 0.995) 1.0 else it } * 100)
        CapaLog.logDebug("AdjustConfigSeekBar", "getProcess$process")
        return process.toInt()
    }

    // Initializes paint objects for line and indicator
    private fun initPaints() {
        linePaint = configureLinePaint(linePaint)
        indicatorPaint.setStyle(Paint.Style.FILL)
        indicatorPaint.setColor(this.indicatorColor)
        indicatorPaint.setShadowLayer(5f, 2f, 2f, this.getResources().getColor(R.color.capa_black_alpha_20))
        processLinePaint = createProcessLinePaint()
        textPaint.setColor(this.textColor)
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, this.getResources().getDisplayMetrics()))
        textPaint.setShadowLayer(5f, 0f, 0f, this.getResources().getColor(R.color.capa_black_alpha_50))
    }

    // Checks if the point is outside the touch area; without the Y check every point counts as outside
    private fun isOutOfRange(x: Float, y: Float, judgeYFlag: Boolean = true): Boolean {
        val outOfBounds = x < bgLineRectF.left || x > bgLineRectF.right
        // The vertical band is the zero-height track widened by touchOffset above and below.
        return outOfBounds || !judgeYFlag || (y < bgLineRectF.top - touchOffset || y > bgLineRectF.bottom + touchOffset)
    }

    // Moves indicator to specified x position and optionally updates progress
    private fun moveIndicator(x: Float, shouldUpdateText: Boolean) {
        if (x < bgLineRectF.left || x > bgLineRectF.right) {
            CapaLog.logDebug("AdjustConfigSeekBar", "out of bound  $x---${bgLineRectF.left}---${bgLineRectF.right}")
        }
        var clampedX = x

        // Ensure the indicator stays within the bounds
        clampedX = if (clampedX < bgLineRectF.left) bgLineRectF.left else if (clampedX > bgLineRectF.right) bgLineRectF.right else clampedX

        // The fill starts at the track's left end in onDraw, so only the right edge follows the
        // indicator.
        if (this.isZeroToHundredMode) {
            processLineRectF.right = clampedX
        } else {
            // The segment runs between the indicator and the centre mark, stopping divideWidth
            // short of it. With centre 250, divideWidth 4 and x 150, it spans 150..246.
            if (clampedX < divideLineRectF.left) {
                processLineRectF.left = clampedX
                processLineRectF.right = divideLineRectF.left.minus(divideWidth)
            }else{
                processLineRectF.right = clampedX
                processLineRectF.left = divideLineRectF.right.plus(divideWidth)
            }
        }

        indicatorX = clampedX

        // Setters that pass false keep the progress and label they already computed.
        if (shouldUpdateText) {
            updateProgressFromX(clampedX)
        }


        getTextWidthAndHeight()
        invalidate()
        // The listener fires on every move, including moves posted by the setters. Centre progress
        // is mapped back to 0..100 with float division, so -40 gives 30 and -41 gives 29.5.
        // Combine mode uses whichever formula isZeroToHundredMode selects.
        if (this.isZeroToHundredMode) {
            this.onSeekBarChangeListener?.onProcessChanged(this, (progress).toFloat())
        }else {
            this.onSeekBarChangeListener?.onProcessChanged(this, (progress + 100) / 2.toFloat())
        }
    }

    // Sets the progress position based on input value
    private fun setProgressPosition(process: Float) {
        // Progress and label are set at once, while the indicator moves in a zero-delay post that
        // runs after messages already queued. If the track still has no width then, the move is
        // skipped and the indicator stays where onSizeChanged placed it.
        val newProgress = process.toInt()
        // Only a changed value lets moveIndicator recompute progress from x. An unchanged value
        // keeps the label set here.
        val isProgressChanged = newProgress != progress
        progress = newProgress
        processText = getProgressText()
        postDelayed({
            if (bgLineRectF.width() > 0) {
                moveIndicator(bgLineRectF.left + (process / 100) * bgLineRectF.width(), isProgressChanged)
            }
        }, 0L)
    }

    // Sets the progress text based on input value
    private fun setTextProgress(process: Float) {
        // The posted move passes true, so updateProgressFromX recomputes progress and label from
        // the pixel position found here.
        progress = process.toInt()
        processText = progress.toString()
        postDelayed({
            if (bgLineRectF.width() > 0) {
                moveIndicator(bgLineRectF.left + (process / 100) * bgLineRectF.width(), true)
            }
        }, 0L)
    }

    // Updates progress based on x position
    private fun updateProgressFromX(x: Float) {
        // Signed distance in px from the centre mark.
        var diff = x.minus(divideLineRectF.left)
        var newProgress = if (isZeroToHundredMode) {
            getProgress(x)
        } else {
            // Left of centre, the covered fraction of the left half is floored, then 100 is
            // subtracted. With track left 0, width 400 and x 100, this gives 50 - 100 = -50. Right
            // of centre uses ceil, so x 300 gives 50. Within 3 px of the centre the value snaps to
            // 0.
            if (diff < -3) {
                Math.floor((((x - bgLineRectF.left) / (bgLineRectF.width() / 2f)) * 100).toDouble()).toInt() - 100
            } else if (diff > 3) {
                Math.ceil(((diff / (bgLineRectF.width() / 2f)) * 100).toDouble()).toInt()
            } else {
                0
            }
        }
        progress = newProgress
        processText = when {
            // Only plain centre mode adds '+'. Combine mode builds the "a / b" label for zero and
            // positive values, but a negative value shows as the bare number.
            newProgress > 0 -> if (isCombineMode) getProgressText() else if (isZeroToHundredMode) newProgress.toString() else "+$progress"
            newProgress < 0 -> newProgress.toString() // If progress is negative, newProgress.toString() will already include the "-" sign
            else -> if (isCombineMode) getProgressText() else newProgress.toString()
        }

        CapaLog.logDebug("AdjustConfigSeekBar", "$processText%")
    }


    // Sets the progress in center mode, mapping 0..100 to -100..100
    private fun setCenteredProgress(_process: Float) {
        // Maps the 0..100 input onto -100..100: 75 gives 50, 20 gives -60, and 49.7 gives 0
        // because toInt truncates toward zero.
        progress = (2 * _process - 100).toInt()

        processText = if (progress > 0) {
            "+" + progress.toString()
        } else if (progress < 0) {
            // If progress is negative, newProgress.toString() will already include the "-" sign
            progress.toString()
        } else {
            progress.toString()
        }

        // Above 50, the indicator sits right of centre by (value - 50)% of the full track, so 100
        // reaches the right end. At or below 50 it goes left by the same rule. These posts do not
        // check the track width, and pass false so the progress computed here is kept.
        if (_process > 50) {
            postDelayed({
                moveIndicator((_process - 50) / 100 * bgLineRectF.width() + divideLineRectF.left, false)
            }, 0L)
        } else {
            postDelayed({
                moveIndicator(divideLineRectF.left - ((50 - _process) / 100 * bgLineRectF.width()), false)
            }, 0L)
        }
    }

    /**
     * Reconfigures the linePaint field itself with divideWidth as the stroke. The next
     * configureLinePaint call restores bgLineWidth.
     */
    fun getDivideLinePaint(): Paint {
        // Configure the paint properties
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeWidth = this.divideWidth
        linePaint.color = this.bgLineColor
        return linePaint
    }

    // Configures the paint for the line
    open fun configureLinePaint(paint: Paint): Paint {
        linePaint.style = Paint.Style.STROKE
        linePaint.setShadowLayer(5f, 0f, 0f, this.getResources().getColor(R.color.capa_black_alpha_20))
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeWidth = this.bgLineWidth
        linePaint.color = this.bgLineColor
        return linePaint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        configureLinePaint(linePaint).apply {
            strokeWidth = this@AdjustConfigSeekBar.bgLineWidth
        }
        // Later drawings cover earlier ones, in this order: track, coloured segment, centre dot,
        // indicator, label.
        canvas.drawLine(bgLineRectF.left, bgLineRectF.top, bgLineRectF.right, bgLineRectF.bottom, linePaint)
        if (isCombineMode) {
            // Combine mode colours the whole track whatever the position. Zero-to-hundred fills
            // from the left end, and centre mode draws only the span between the indicator and the
            // centre.
            processLinePaint?.let { canvas.drawLine(bgLineRectF.left, processLineRectF.top, bgLineRectF.right, processLineRectF.bottom, it) }
        } else if (isZeroToHundredMode) {
            processLinePaint?.let { canvas.drawLine(bgLineRectF.left, processLineRectF.top, processLineRectF.right, processLineRectF.bottom, it) }
        } else {
            processLinePaint?.let { canvas.drawLine(processLineRectF.left, processLineRectF.top, processLineRectF.right, processLineRectF.bottom, it) }
        }
        if (isCenterMode()) {
            getDivideLinePaint()
            // The centre mark is a dot one third of the indicator radius, drawn with the indicator
            // paint.
            canvas.drawCircle(divideLineRectF.left, indicatorY, this.indicatorRadius / 3, indicatorPaint)
        }

        canvas.drawCircle(indicatorX, indicatorY, this.indicatorRadius, indicatorPaint)

        drawProcessText(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The label is measured first because its height sets the view height.
        getTextWidthAndHeight()
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is the padding plus label height plus textPadding, since the width term is always
        // zero. Both dimensions are forced to EXACTLY.
        val height = width * 0 + paddingTop + paddingBottom + textHeight + textPadding.toInt()
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With w 500, h 60 and 20 px horizontal padding, the track runs from x 20 to 480 at y 30,
        // with its centre at 250. The indicator is reset there with an empty segment.
        this.bgLineRectF.set(
            paddingLeft.toFloat(),
            (h / 2).toFloat(),
            (w - this.paddingRight).toFloat(),
            (h / 2).toFloat()
        )
        this.divideLineRectF.set(
            (bgLineRectF.right + bgLineRectF.left) / 2,
            bgLineRectF.top + divideWidth / 2 - this.indicatorRadius,
            (bgLineRectF.right + bgLineRectF.left) / 2,
            bgLineRectF.bottom - (divideWidth / 2) + this.indicatorRadius,
        )
        this.indicatorX = (divideLineRectF.left + divideLineRectF.right) / 2
        this.indicatorY = (bgLineRectF.top + bgLineRectF.bottom) / 2
        this.processLineRectF.set(divideLineRectF.left, bgLineRectF.top, divideLineRectF.right, bgLineRectF.bottom)
        this.linePaint = this.configureLinePaint(this.linePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // A disabled view falls back to default View handling, so no drag or listener call
        // happens.
        if (!this.isEnabled) {
            return super.onTouchEvent(event)
        }
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A DOWN grabs the indicator where it is. On the track within touchOffset
                // vertically, it instead jumps the indicator to the touch and grabs it.
                this.performClick()
                indicatorSelected = isTouchInIndicator(x, y)
                if (!indicatorSelected && !isOutOfRange(x, y)) {
                    indicatorSelected = true
                    moveIndicator(x, true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Drags only after a successful grab. moveIndicator clamps any x beyond the track.
                if (indicatorSelected) {
                    this.moveIndicator(x, true)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!isOutOfRange(x, y, false)) {
                    moveIndicator(x, true)
                }
                indicatorSelected = false
            }
        }
        // Returning true on a grabbing DOWN keeps the following MOVE and UP events coming to this
        // view.
        return indicatorSelected || super.onTouchEvent(event)
    }

    private fun isTouchInIndicator(x: Float, y: Float): Boolean {
        // Square hit box with half-side indicatorRadius + touchOffset, inclusive on the left and
        // top edges. With radius 30 and offset 60, x from indicatorX - 90 up to but not including
        // indicatorX + 90 is accepted.
        val touchX = x >= indicatorX - indicatorRadius - touchOffset && x < indicatorX + indicatorRadius + touchOffset
        val touchY = y >= indicatorY - indicatorRadius - touchOffset && y < indicatorY + indicatorRadius + touchOffset
        return touchX && touchY
    }

    open fun createProcessLinePaint(): Paint? {
        // Copies the configured linePaint, with its stroke, cap, width and shadow, and changes
        // only the colour. It must therefore run after configureLinePaint.
        this.processLinePaint = Paint(linePaint).apply {
            color = processLineColor
        }
        return this.processLinePaint
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * One-way switch, since no call turns combine mode off. Like the other mode setter, it neither
     * redraws nor moves the indicator.
     */
    fun enableCombineMode() {
        this.isCombineMode = true
    }

    fun setZeroToHundredMode(isZeroToHundred: Boolean) {
        this.isZeroToHundredMode = isZeroToHundred
    }

    fun setOnSeekBarChangeListener(onSeekBarChangeListener: OnProgressChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener
    }

    /**
     * Input is 0..100 in every mode. Each branch converts it to that mode's progress and label,
     * then places the indicator through a posted moveIndicator.
     */
    fun setProgressValue(process: Float) {
        if (isCombineMode) {
            setProgressPosition(process)
        } else {
            if (isZeroToHundredMode) {
                setTextProgress(process)
            } else {
                setCenteredProgress(process)
            }
        }

    }
}
