/*
 * Fits a video texture view to a crop rectangle. setVideoSize stores the displayed video size,
 * swapping width and height for quarter-turn rotations, and setCropRect stores the crop. Either
 * call reruns updateTransform. It sizes the video to cover the crop, builds scale and translate
 * matrices from the view bounds to that covering rect, and lets stored nonzero arrays override
 * them. It hands the result to the attached VideoTransformer, which also receives the view's
 * touches.
 */
package com.lorvodex.capa.v2.feature.crop

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet

import com.lorvodex.library.videoedit.XavTextureView

import lib.base.capa.core.crop.canvas.gesture.api.ExecutorProvider
import lib.base.capa.edit.video.transform.ImageSaver
import lib.base.capa.edit.video.transform.VideoTransformer

class CroppingVideoView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : XavTextureView(context, attrs, defStyle), ExecutorProvider, ImageSaver {

    init {
        setFillMode(2)
    }

    private val cropRect = RectF()

    /**
     * -1 marks the size as unset; updateTransform returns early until setVideoSize stores positive
     * values.
     */
    private var videoWidth = -1

    private var videoHeight = -1

    /**
     * Sizes the video to cover the crop at its own aspect ratio: a 1080x1920 video (ratio 0.5625)
     * in a 900x900 crop gives 900x1600, and a 1920x1080 video gives 1600x900.
     */
    private fun getExpectedVideoSize(): Pair<Int, Int> {
        val videoRatio = videoWidth.toFloat() / videoHeight
        val cropRatio = cropRect.width() / cropRect.height()
        return if (videoRatio < cropRatio) {
            val w = cropRect.width().toInt()
            val h = (w / videoRatio).toInt()
            Pair(w, h)
        } else {
            val h = cropRect.height().toInt()
            val w = (h * videoRatio).toInt()
            Pair(w, h)
        }
    }

    /**
     * Setting this also makes it the view's touch listener, so gestures on the view reach the
     * transformer.
     */
    var videoTransformer: VideoTransformer? = null
        set(value) {
            field = value
            setOnTouchListener(value)
        }

    /**
     * Used instead of the computed scale matrix when set and holding any nonzero value;
     * shadowMatrixArray does the same for the translate matrix.
     */
    var initMatrix: FloatArray? = null

    var shadowMatrixArray: FloatArray? = null

    /**
     * Scales about src's centre so src takes dst's size; src needs nonzero width and height.
     */
    private fun createScaleMatrix(src: RectF, dst: RectF): Matrix {
        val m = Matrix()
        val sx = dst.width() / src.width()
        val sy = dst.height() / src.height()
        m.postScale(sx, sy, src.centerX(), src.centerY())
        return m
    }

    /**
     * Moving by src centre minus dst centre carries a point at dst's centre onto src's centre.
     */
    private fun createTranslateMatrix(src: RectF, dst: RectF): Matrix {
        val m = Matrix()
        val dx = src.centerX() - dst.centerX()
        val dy = src.centerY() - dst.centerY()
        m.postTranslate(dx, dy)
        return m
    }

    private fun containsNonZero(array: FloatArray): Boolean {
        array.forEach {
            if (it != 0F) {
                return true
            }
        }
        return false
    }

    private fun updateTransform() {
        // Guards the divisions in getExpectedVideoSize against an unset or zero size.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return
        }

        if (cropRect.width() <= 0F || cropRect.height() <= 0F) {
            return
        }

        val (onScreenWidth, onScreenHeight) = getExpectedVideoSize()

        val visibleLeft: Int
        val visibleTop: Int
        val visibleRight: Int
        val visibleBottom: Int

        // For portrait video, overflow is centred horizontally on the crop rect. Otherwise the
        // horizontal offset is likewise taken from the crop left and width.
        if (videoWidth < videoHeight) {
            visibleLeft = if (onScreenWidth <= cropRect.width()) {
                cropRect.left
            } else {
                // With a covering width of 1600 over a 900-wide crop at left 0, visibleLeft is
                // -350, centring the overflow.
                cropRect.left - (onScreenWidth - cropRect.width()) / 2F
            }.toInt()
            // Top always matches the crop top, so extra height extends below the crop.
            visibleTop = cropRect.top.toInt()

            visibleRight = visibleLeft + onScreenWidth
            visibleBottom = visibleTop + onScreenHeight
        } else {
            visibleLeft = if (onScreenWidth <= cropRect.width()) {
                cropRect.left
            } else {
                cropRect.left - (onScreenWidth - cropRect.width()) / 2F
            }.toInt()
            visibleTop = cropRect.top.toInt()

            visibleRight = visibleLeft + onScreenWidth
            visibleBottom = visibleTop + onScreenHeight
        }

        // The view's own bounds, in its parent's coordinates, are the source mapped onto the
        // covering rect.
        val src = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        val dst = RectF(visibleLeft.toFloat(), visibleTop.toFloat(), visibleRight.toFloat(), visibleBottom.toFloat())

        var initMatrix = createScaleMatrix(src, dst)
        val translateMatrix = createTranslateMatrix(src, dst)

        // Stored matrix values win over the computed ones unless they are all zero
        initMatrix = this.initMatrix?.takeIf { containsNonZero(it) }?.let {
            Matrix().apply {
                setValues(it)
            }
        } ?: initMatrix

        val verticalMatrix = shadowMatrixArray?.takeIf { containsNonZero(it) }?.let {
            Matrix().apply {
                setValues(it)
            }
        } ?: translateMatrix

        videoTransformer?.updateMatrix(initMatrix, verticalMatrix, cropRect, dst)
    }

    override fun setCropRect(rect: RectF?) {
        cropRect.set(rect)
        updateTransform()
    }

    private var videoRotate = 0

    /**
     * Multiples of 180 keep the size as given; at 90 or 270, 1920x1080 is stored as 1080x1920.
     */
    override fun setVideoSize(width: Int, height: Int, rotation: Int) {
        if (rotation % 180 == 0) {
            videoWidth = width
            videoHeight = height
        } else {
            videoWidth = height
            videoHeight = width
        }
        videoRotate = rotation
        updateTransform()
    }


    override fun setTransform(transform: Matrix) {
        // Invalidates so the view redraws with the new transform.
        super.setTransform(transform)
        invalidate()
    }

}
