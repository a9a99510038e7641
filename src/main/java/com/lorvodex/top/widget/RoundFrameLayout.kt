package com.lorvodex.top.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.lorvodex.top.R

/**
 * A FrameLayout which rounds its corners
 */
open class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mPath = Path()

    private var radius: Int

    init {
        val defaultRadius = 8f
        // The 8 dp default, converted with system metrics, is also reused as the styleable
        // fallback below.
        radius = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultRadius, Resources.getSystem().displayMetrics)).toInt()
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.round_frame_layout)
            radius = array.getDimensionPixelSize(
                    0,
                    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultRadius, Resources.getSystem().displayMetrics)).toInt())
            array.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The path is rebuilt on size and radius changes, so padding changes take effect at the
        // next resize.
        mPath.reset()
        val rect = RectF(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                w.toFloat() - paddingRight,
                h.toFloat() - paddingBottom
        )
        // The rounded rect sits inside the padding, so padded edges are clipped away. For example,
        // with a 100x50 view and 10 px padding on each side, the clip covers 10..90 by 10..40.
        mPath.addRoundRect(rect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Clipping before super.dispatchDraw limits only the children to the rounded path. The
        // layout's own background is drawn earlier and stays unclipped.
        canvas?.clipPath(mPath)
        super.dispatchDraw(canvas)
    }

    fun setRadius(roundRadius: Float) {
        // This uses system display metrics, then rebuilds the path and requests a redraw so the
        // new radius shows at once.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, roundRadius, Resources.getSystem().displayMetrics).toInt()
        onSizeChanged(width, height, width, height)
        invalidate()
    }
}
