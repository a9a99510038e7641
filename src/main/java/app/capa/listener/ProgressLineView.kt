/*
 * Draws a thin vertical bar that spans the view's height, placed at a horizontal position taken
 * from a percentage progress value. The start and end trim callbacks, onRangeChanged and
 * setProgress all lead to onParamChanged. That method clamps the value between the min and max
 * scale, turns it into an x offset and moves the shared mProgressRect. onDraw paints that rect
 * only while the line is enabled. The view size comes from onSizeChanged or resetSize, and it must
 * be known before the bar gets a usable height.
 */
package app.capa.listener

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.capa.commons2.CapaLog
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.framework.widget.croptime.VideoTrimSelectView
import xy.utils.device.DisplayUtils

class ProgressLineView : View, TrimProgressListener, ParamListener {
    private val TAG = ProgressLineView::class.java.simpleName

    /**
     * Outline width, 1 dp converted to pixels, used by the second drawing pass.
     */
    private val mStrokeWidth = DisplayUtils.dpToPx(1f)

    /**
     * Bar width in pixels; it is also the amount the x offset is pulled back so the bar stays
     * inside the view.
     */
    private var mLineWidth = 0
    /**
     * Added above and below the height in resetSize, and reused as the corner radius of the bar.
     */
    private var mVerticalPadding = 0
    private val mBackgroundPaint = Paint()

    private val mProgressPaint = Paint()

    private var mProgressLineEnabled = false
    private val mProgressColor = ContextCompat.getColor(context, com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite)
    private val mStrokeColor =
        ContextCompat.getColor(context, R.color.capa_black_alpha_10)

    /**
     * Set by onSizeChanged or resetSize; the width is the 100 percent span for positioning, and
     * the height sets the bar's height.
     */
    private var mViewWidth = 0
    private var mViewHeight = 0

    /**
     * Both bounds start at 0, so until setMinScale and setMaxScale are called every progress
     * clamps to 0 and the bar sits at the left edge.
     */
    private var mMinScale = 0f
    private var mMaxScale = 0f

    /**
     * Null, or a bottom of 0 or less, means the bar was never given a height; once it has one,
     * only left and right are changed.
     */
    private var mProgressRect: Rect? = null

    constructor(context : Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context : Context, attrs: AttributeSet?, defStyle : Int) : super(context, attrs, defStyle) {
        initDefaults()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mProgressLineEnabled) {
            drawProgressLine(canvas)
        }
    }

    override fun onTrimRangeChanged(videoTrimSelectView : VideoTrimSelectView, index: Int, startTime: Int, endTime: Int, leftPos: Int, rightPos: Int) {
    }

    override fun onTrimProgressChanged(videoTrimSelectView : VideoTrimSelectView, index: Int, newValue: Float, currentValue: Float, leftPos: Int, rightPos: Int) {
    }

    override fun onTrimPositionChanged(videoTrimSelectView : VideoTrimSelectView, index : Int, time : Float) {
    }

    /**
     * Start and end handle moves both reposition the bar; updateProgressRect decides how the index
     * is used.
     */
    override fun onStartChanged(videoTrimSelectView : VideoTrimSelectView, index : Int, progress : Float) {
        updateProgressRect(index, progress)
    }

    override fun onEndChanged(videoTrimSelectView : VideoTrimSelectView, index : Int, progress : Float) {
        updateProgressRect(index, progress)
    }

    fun onRangeChanged(videoTrimSelectView : VideoTrimSelectView, index : Int, newValue : Float, currentValue : Float) {
        updateProgressRect(index, newValue)
    }

    private fun drawProgressLine(canvas: Canvas) {
        if (mProgressRect != null) {
            val rectF = RectF(mProgressRect)
            // Reset clears the stroke style and width left over from the previous draw's outline
            // pass, so this pass fills the rect.
            mProgressPaint.reset()
            setProgressPaint(mProgressColor)
            canvas.drawRoundRect(rectF, mVerticalPadding.toFloat(), mVerticalPadding.toFloat(), mProgressPaint)
            // The second pass draws a translucent outline over the same rounded rect.
            mProgressPaint.setColor(mStrokeColor)
            mProgressPaint.setStrokeWidth(mStrokeWidth.toFloat())
            mProgressPaint.setStyle(Paint.Style.STROKE)
            canvas.drawRoundRect(rectF, mVerticalPadding.toFloat(), mVerticalPadding.toFloat(), mProgressPaint)
        }
    }

    private fun initDefaults() {
        val backgroundColor =
                ContextCompat.getColor(context, R.color.capa_add_text_input_view_bg)

        mLineWidth = context.resources.getDimensionPixelOffset(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_5)
        mVerticalPadding = context.resources.getDimensionPixelOffset(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_12)

        mBackgroundPaint.isAntiAlias = true
        mBackgroundPaint.color = backgroundColor
        setProgressPaint(mProgressColor)
    }

    private fun updateProgressRect(index: Int, progress: Float) {
        // Creates a bar at x 0 when none exists or when it was made while the height was still 0.
        if (mProgressRect == null || mProgressRect!!.bottom <= 0) {
            mProgressRect = Rect(0, 0, mLineWidth, mViewHeight)
        }
        // Only index 0 moves the bar to the given progress; any other index puts it back at 0.
        if (index == 0) {
            onParamChanged(0, 0, progress)
        } else {
            onParamChanged(0, 0, 0f)
        }
    }

    private fun setProgressPaint(color: Int) {
        mProgressPaint.isAntiAlias = true
        mProgressPaint.color = color
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the size measured by super with values built from mViewWidth and mViewHeight.
        updateMeasuredSize()
    }

    fun updateMeasuredSize() {
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(mViewWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(mViewHeight, MeasureSpec.AT_MOST))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A call that reports the same dimensions leaves the stored size untouched.
        if (w != oldw || h != oldh) {
            mViewWidth = w
            mViewHeight = h
            CapaLog.logDebug(TAG, "onSizeChanged() w=" + mViewWidth + ", h=" + mViewHeight)
        }
    }

    fun resetSize(w: Int, h: Int) {
        CapaLog.logDebug(TAG, "resetSize() w=" + w + ", h=" + h)
        mViewWidth = w
        // Example: h 100 with a padding of 12 px gives a stored height of 124.
        mViewHeight = h + mVerticalPadding * 2
        updateMeasuredSize()
    }

    fun setMaxScale(scale: Float) {
        mMaxScale = scale
    }

    fun setMinScale(scale: Float) {
        mMinScale = scale
    }

    fun setProgressLineEnabled(enabled: Boolean) {
        mProgressLineEnabled = enabled
        // Redraws so showing or hiding takes effect at once; positions set while disabled are kept
        // and appear once enabled.
        invalidate()
    }

    fun setProgress(progress: Float) {
        onParamChanged(0, 0, progress)
    }

    override fun onParamChanged(data: Int, param: Int, progress: Float) {
        // Example: with min 0, max 100, width 300 and line width 15, progress 50 gives x 150.
        // Progress 100 gives 300, which is pulled back to 285.
        val scale = Math.min(Math.max(progress, mMinScale), mMaxScale)
        var newValue = (scale * mViewWidth / 100).toInt()
        // Keep the line inside the view
        if (newValue + mLineWidth >= mViewWidth) {
            newValue = mViewWidth - mLineWidth
        }

        // A rect made while the height was 0 is rebuilt at the new x; otherwise its height stays
        // as it was captured.
        if (mProgressRect == null || mProgressRect!!.bottom <= 0) {
            mProgressRect = Rect(newValue, 0, newValue + mLineWidth, mViewHeight)
        } else {
            mProgressRect!!.left = newValue
            mProgressRect!!.right = newValue + mLineWidth
        }

        // data and param appear only in this log and do not affect the position.
        CapaLog.logDebug(TAG, "minScale=" + mMinScale + ", maxScale=" + mMaxScale + ", time=" + data + ", max=" + param + ", scale=" + scale + ", newValue=" + newValue)

        if (mProgressLineEnabled) {
            invalidate()
        }
    }
}
