/*
 * Turns raw touches on a camera preview overlay into pinch zoom levels, tap-to-focus events, swipe
 * directions and click callbacks, and hosts a focus circle and a hidden play button. Every touch
 * event goes to a scale detector, a tap detector and a swipe detector, which call back into this
 * view. The view then passes each result on to whichever listener the host has set, and skips any
 * listener that is null. The zoom level in scaleFactor persists across pinches, so each gesture
 * continues from where the last one ended.
 */
package com.lorvodex.android.avfoundation.camera.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.PointF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView

import com.lorvodex.android.avfoundation.R

import xy.utils.ext.hide
import xy.utils.ext.showIf
import com.mobile.media.capture.camera.common.ViewSize
import com.mobile.media.capture.camera.focus.FocusPointEvent
import camera.focus.FocusView
import camera.focus.GestureListener
import camera.focus.ScaleDetector
import camera.focus.SwipeGestureDetectorListener

import kotlin.math.max
import kotlin.math.min

class PreviewOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), GestureListener, SwipeGestureDetectorListener.SwipeCallback {

    /**
     * Scale listener
     */
    private var scaleListener: ((Float) -> Unit)? = null
    /**
     * Accumulated zoom level, kept within 0 to 1 by onScale. It starts at 0 and nothing here
     * resets it, so each pinch builds on the previous one.
     */
    private var scaleFactor = 0F
    /**
     * When false, onScale ignores pinches and leaves both scaleFactor and the scale listener
     * untouched.
     */
    var enableScale = true

    /**
     * Touch click listener
     */
    private var focusPointListener: ((FocusPointEvent) -> Boolean)? = null

    /**
     * Swipe listener
     */
    private var swipeListener: ((SwipeDirection) -> Unit)? = null

    private var doubleClickListener: DoubleClickListener? = null

    /**
     * Called on every confirmed single tap, before the focus listener, whether or not a focus
     * listener is set.
     */
    var onClickListener: (() -> Unit)? = null

    fun setScaleListener(l: (Float) -> Unit) {
        scaleListener = l
    }

    /**
     * The listener's Boolean decides the tap outcome. Returning false makes the view draw its
     * focus circle and call performClick; returning true skips both.
     */
    fun setFocusPointListener(l: (FocusPointEvent) -> Boolean) {
        focusPointListener = l
    }

    fun setSwipeListener(l: (SwipeDirection) -> Unit) {
        swipeListener = l
    }

    fun setDoubleClickListener(listener: DoubleClickListener) {
        doubleClickListener = listener
    }

    /**
     * Double click interface
     */
    fun interface DoubleClickListener {
        @SuppressLint("CodeCommentClass")
        fun onClick()
    }

    /**
     * Swipe direction
     */
    enum class SwipeDirection {
        LEFT, RIGHT
    }

    /**
     * - Auto focus circle
     */
    private val visualFeedbackCircle: FocusView

    /**
     * - Scale gesture detection
     */
    private val scaleGestureDetector: ScaleDetector

    /**
     * - Single and double tap detection
     */
    private val tapDetector: GestureDetector

    /**
     * - Swipe gesture detection
     */
    private val swipeGestureDetector: GestureDetector

    /**
     * - Play button
     */
    private val playBtn: ImageView

    // region Gesture lifecycle
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // All three detectors see every event, so one touch sequence can drive a pinch, a tap and
        // a swipe together. Returning true keeps this view as the target for the rest of the
        // sequence, so the detectors receive the MOVE and UP events they need.
        scaleGestureDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        swipeGestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * Scale gesture
     */
    override fun onScale(factor: Float, focusX: Float, focusY: Float) {
        if (!enableScale) return
        // Adds 0.33 to the level, multiplies by the squared factor, subtracts 0.33 again and then
        // clamps to 0..1. Example: at level 0, factor 1.1 gives 0.33 × 1.21 − 0.33 ≈ 0.069. Any
        // shrinking factor at level 0 falls below 0 and clamps back to 0.
        scaleFactor = max(0F, min((scaleFactor + 0.33F) * factor * factor - 0.33F, 1F))
        scaleListener?.invoke(scaleFactor)
    }

    /**
     * Swipe gesture
     */
    override fun onSwipeLeft() {
        swipeListener?.invoke(SwipeDirection.LEFT)
    }

    override fun onSwipeRight() {
        swipeListener?.invoke(SwipeDirection.RIGHT)
    }

    override fun onScroll(dx: Float, dy: Float) {
        // no-op
    }

    override fun onFling(startX: Float, startY: Float, velocityX: Float, velocityY: Float) {
        // no-op
    }

    /**
     * Must stay declared above the init block. Property initializers and init run in source order,
     * and init passes this object to tapDetector.
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            doubleClickListener?.onClick()
            return super.onDoubleTap(e)
        }

        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            onClickListener?.invoke()
            focusPointListener?.let {
                if (!it(
                        FocusPointEvent(
                            PointF(event.x, event.y),
                            ViewSize(width, height)
                        )
                    )
                ) {
                    // Offsets by half the circle's width and height so the circle is centred on
                    // the tap point. Because clipChildren is off, the circle can extend past the
                    // view's edges.
                    visualFeedbackCircle.focusAt(
                        event.x - visualFeedbackCircle.width / 2,
                        event.y - visualFeedbackCircle.height / 2
                    )
                    performClick()
                }
                // The tap counts as handled whenever a focus listener exists, whatever that
                // listener returned. With no focus listener, the base listener's result is used
                // instead.
                return true
            } ?: return super.onSingleTapUp(event)
        }
    }
    // endregion

    // region Visibility management
    fun setPlayBtnVisible(show: Boolean) {
        playBtn.showIf(show)
    }
    // endregion

    init {
        // Receives this view's own attrs and style, so styling attributes also reach the focus
        // circle.
        visualFeedbackCircle = FocusView(context, attrs, defStyleAttr)

        playBtn = ImageView(context)

        scaleGestureDetector = ScaleDetector(context, this)

        tapDetector = GestureDetector(context, gestureListener)
        swipeGestureDetector = GestureDetector(context, SwipeGestureDetectorListener(this))
        // Both are off so that children, such as the focus circle after a tap near an edge, can
        // draw outside this view's bounds and its padding.
        clipChildren = false
        clipToPadding = false

        // Added before the play button, so the button is drawn above the circle.
        addView(visualFeedbackCircle)

        playBtn.setImageResource(R.drawable.avfoundation_caption_play_btn)
        // Converts 50 × 56 dp to pixels using the system display metrics rather than this view's
        // context, then centres the button in the overlay.
        val playBtnSize = LayoutParams(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50F,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 56F,
                Resources.getSystem().displayMetrics
            ).toInt(),
            Gravity.CENTER
        )

        playBtn.layoutParams = playBtnSize
        // Starts hidden. Only setPlayBtnVisible shows it.
        playBtn.hide()
        addView(playBtn)
    }

    companion object {
        private const val TAG = "PreviewOverlayView"
    }
}
