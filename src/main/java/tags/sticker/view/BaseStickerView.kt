/*
 * Serves as the shared base for editable stickers placed over a StickerScaleView. It supplies size
 * lookups that still work before layout, margin limits, a helper that rescales a matrix's
 * translation, and scale-based position and width ratios taken from that scale view. Subclasses
 * supply touch, drag, cloning and content refresh handling. A layout listener, registered only
 * while the view is attached, sets a flag whenever layout changes so that a fresh snapshot is
 * asked for.
 */
package tags.sticker.view

import android.content.Context
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.lifecycle.BasePresenter
import app.sticker.StickerModel
import app.cover.CapaStickerModel
import app.core.tags.library.sticker.widget.StickerScaleView
import app.core.tags.library.sticker.widget.StickerScaleView.MatrixUtils
import xy.utils.device.DisplayUtils

/**
 * 所有能被编辑的Sticker的基类
 **/
abstract class BaseStickerView constructor(context: Context, scaleView: StickerScaleView) : FrameLayout(context) {
    /**
     * Pixel insets used as horizontal limits: leftMargin is this value, and rightMargin is the
     * view width minus it.
     */
    val marginLimit = DisplayUtils.dp2px(10f)
    val bottomMarginLimit = DisplayUtils.dp2px(40f)

    /**
     * Reset to true by onLayoutChangeListener after any layout change while the view is attached.
     */
    var shouldGenerateSnapshot = true

    var mDeleteImgView: View? = null

    val mContext: Context = context

    open val mScaleView: StickerScaleView = scaleView

    val leftMargin: Float
        get() = marginLimit.toFloat()
    val rightMargin: Float
        get() = (width - marginLimit).toFloat()

    var mSourceType = -1

    abstract fun setPresenter(presenter: BasePresenter)

    // Measures with unspecified size so the view reports its content size
    private fun remeasure() {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    }

    /**
     * Before the first layout the height is zero, so the view is measured with no constraints and
     * its content height is used instead.
     */
    fun getFloatHeight(): Int {
        var h = super.getHeight()
        if (h <= 0) {
            remeasure()
            h = measuredHeight
        }
        return h
    }

    fun getFloatWidth(): Int {
        var w = super.getWidth()
        if (w <= 0) {
            remeasure()
            w = measuredWidth
        }
        return w
    }

    abstract fun onInterceptTouch(event: MotionEvent): Boolean

    abstract fun onTouchDown(event: MotionEvent, sourceType: Int): Boolean

    abstract fun onTouchUp(event: MotionEvent, sourceType: Int): Boolean

    fun getGarbageIcon(): View? {
        return mDeleteImgView
    }

    fun refreshLayout() {
        onScaleUpdate()
    }

    /**
     * Applies the scale to a copy and writes back only entries 2 and 5, the x and y translation,
     * so scale and skew stay unchanged. For example, a translation of (100, 50) scaled by (2, 0.5)
     * becomes (200, 25). The passed array is changed in place.
     */
    fun buildMatrix(xyScalePair: Pair<Float, Float>, matrixArray: FloatArray): Matrix {
        val ret = Matrix()
        val tempMat = Matrix()
        tempMat.setValues(matrixArray)
        tempMat.postScale(xyScalePair.first, xyScalePair.second)
        val tempArray = FloatArray(9)
        tempMat.getValues(tempArray)
        matrixArray[2] = tempArray[2]
        matrixArray[5] = tempArray[5]
        ret.setValues(matrixArray)
        return ret
    }

    abstract fun onDragEvent(event: MotionEvent, refresh: Boolean, parentTop: Int, sourceType: Int)

    @Throws(CloneNotSupportedException::class)
    abstract fun cloneSticker(stickerModel: StickerModel): StickerModel

    fun getScaleLeft(): Int {
        return MatrixUtils.scaleLeft(this)
    }

    fun getScaleTop(): Int {
        return MatrixUtils.scaleTop(this)
    }

    fun resetScale() {
        mScaleView.resetScale()
    }

    abstract fun refreshContent()

    /**
     * Gives the share of the screen width left after the scaled left inset on both sides. For
     * example, 1080 pixels with a left inset of 90 gives (1080 - 180) / 1080 ≈ 0.83.
     */
    fun getWidthScale(): Float {
        val screenWidth = DisplayUtils.getScreenWidth()
        return (screenWidth - getScaleLeft() * 2).toFloat() / screenWidth
    }

    abstract fun onCapaStickerUpdate(capaStickerModel: CapaStickerModel, isCancel: Boolean)
    abstract fun onScaleUpdate()

    val onLayoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (!shouldGenerateSnapshot) {
            shouldGenerateSnapshot = true
        }
    }

    /**
     * Pairing registration with removal in onDetachedFromWindow keeps the listener attached only
     * while the view is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    abstract fun onDetach()

    abstract fun onHeightChanged(lastHeight: Int, nowHeight: Int)

    fun refreshScaleView() {
        mScaleView.refresh()
    }
}
