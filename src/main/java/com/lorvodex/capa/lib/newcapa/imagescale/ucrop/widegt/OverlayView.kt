/*
 * Works out a centred crop frame of the target width/height ratio inside the view, less a 16 dp
 * margin on each side, and does so again whenever the size or the ratio changes. Each new frame is
 * reported to onCropRectChanged as a copy. onDraw shades everything outside the frame through an
 * even-odd path and outlines the frame with a 1 dp white stroke. cropViewRect stays empty until
 * the view has room for a frame, so nothing is drawn before then.
 */
package com.lorvodex.capa.lib.newcapa.imagescale.ucrop.widegt

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * The crop frame drawn over a picture: the largest frame of the target ratio (width / height)
 * that fits the view less a margin, centred, with the rest shaded; [onCropRectChanged] hears
 * each new frame (px, in the view).
 */
class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Empty until setupCropBounds first runs with a positive available size.
     */
    val cropViewRect = RectF()

    /**
     * Until a ratio is set, the frame is square.
     */
    private var targetAspectRatio = 1f

    private val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)

    private val shadePaint = Paint().apply { color = Color.parseColor("#99000000") }

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    }

    var onCropRectChanged: ((RectF) -> Unit)? = null

    /** A ratio of 0 or less keeps the one before. */
    fun setTargetAspectRatio(ratio: Float) {
        if (ratio <= 0f) return
        targetAspectRatio = ratio
        setupCropBounds()
    }

    private fun setupCropBounds() {
        // Example: a 1080x1920 view with a 48 px margin and ratio 0.75 leaves 984x1824; since
        // 1824*0.75 = 1368 is more than 984, the frame is 984x1312 at left 48, top 304.
        val availableWidth = width - 2 * margin
        val availableHeight = height - 2 * margin
        // Before layout the size is 0, so this returns early and onSizeChanged runs it again once
        // the size is known.
        if (availableWidth <= 0f || availableHeight <= 0f) return
        val frameWidth = minOf(availableWidth, availableHeight * targetAspectRatio)
        val frameHeight = frameWidth / targetAspectRatio
        val left = (width - frameWidth) / 2
        val top = (height - frameHeight) / 2
        cropViewRect.set(left, top, left + frameWidth, top + frameHeight)
        // The listener gets a copy, so it cannot change cropViewRect.
        onCropRectChanged?.invoke(RectF(cropViewRect))
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setupCropBounds()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until a frame has been computed.
        if (cropViewRect.isEmpty) return
        val shade = Path().apply {
            // With EVEN_ODD, the area inside both rectangles (the frame) is left unfilled, so only
            // the outside is shaded.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(cropViewRect, Path.Direction.CW)
        }
        canvas.drawPath(shade, shadePaint)
        canvas.drawRect(cropViewRect, framePaint)
    }
}
