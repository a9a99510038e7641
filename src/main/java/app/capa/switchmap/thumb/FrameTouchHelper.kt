/*
 * Turns raw touch events from a timeline view into calls on a GestureListener, using a pinch
 * detector and a gesture detector. onTouchEvent2 feeds each event to the scale detector first and
 * then to the gesture detector. If the gesture detector does not handle a multi-pointer event, it
 * is also sent a cancel copy. While the AutoCropListener reports a left or right thumb being
 * dragged near a screen edge, a ValueAnimator takes over from finger scrolling and sends small
 * scroll steps. A tap, or a drag away from the edge, cancels that animation.
 */
package app.capa.switchmap.thumb

import android.animation.ValueAnimator
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.capa.switchmap.autocrop.AutoCropListener
import app.capa.timeline.layout.TimelineLayoutConfig
import app.capa.switchmap.press.TimelineTouchHandler.PressState
import xy.utils.device.DisplayUtils
import java.lang.reflect.Field

class FrameTouchHelper(
    private val context: Context,
    private val alwaysConsumeTouch: Boolean,
    private val touchListener: GestureListener
) {

    /**
     * Read lazily on first use; it sets the right-edge zone checked in onScroll and startAutoMove.
     */
    private val screenWidth by lazy {
        DisplayUtils.getScreenWidth()
    }

    private val scaleGestureDetector by lazy {
        val iScaleGestureDetector = object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(detector: ScaleGestureDetector?): Boolean {

                // A null detector reports a neutral factor of 1.0.
                return touchListener.onScale(detector?.scaleFactor ?: 1.0f)
            }

            override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
                return touchListener.onSingleTap()
            }

            override fun onScaleEnd(detector: ScaleGestureDetector?) {
                touchListener.onTouchRelease()
            }
        }
        val scaleGestureDetector = ScaleGestureDetector(context, iScaleGestureDetector)
        // 通过反射调小触发缩放的最小跨度
        try {
            // Reflection targets a private field of the platform class; if the field is missing or
            // inaccessible, the exception is swallowed and the detector keeps its default minimum
            // span.
            val field: Field = ScaleGestureDetector::class.java.getDeclaredField("mMinSpan")
            field.isAccessible = true
            field.setInt(scaleGestureDetector, 150)
        } catch (e: Exception) {
        }
        scaleGestureDetector
    }


    private val transitionGestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent?): Boolean {
                // The listener's answer becomes onTouchEvent's result for ACTION_DOWN, so
                // returning false here lets the gesture go unhandled.
                return if (e != null && e.isSinglePointer()) touchListener.onTouchDown(e.x, e.y) else false
            }

            override fun onShowPress(e: MotionEvent?) {
            }

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                // A tap stops any edge auto-move before it is reported with both raw screen and
                // view-local coordinates.
                cancelAutoMove()
                return if (e != null && e.isSinglePointer()) touchListener.onTimelineDown(e.rawX, e.rawY, e.x, e.y) else false
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // isSinglePointer counts null as single, so the explicit null checks are still
                // needed for the smart casts below.
                if (e1.isSinglePointer() && e2.isSinglePointer() && e1 != null && e2 != null) {

                    autoCropListener?.let {
                        // 拖动左右缩略图到屏幕边缘时改为自动滚动
                        if (e2.x <= TimelineLayoutConfig.Companion.getPerThumbHeight() + 50 || e2.x >= (screenWidth - 50)) {
                            if (it.getPressViewType() == PressState.TIMELINE_LEFT_THUMB || it.getPressViewType() == PressState.TIMELINE_RIGHT_THUMB) {
                                // Returning true skips the normal scroll, so the finger delta is
                                // not applied on top of the auto-move.
                                startAutoMove(it.getPressViewType(), e2, distanceX)
                                return true
                            }
                        }
                        // Reached for any non-thumb press or any position outside the edge zones;
                        // without an AutoCropListener no auto-move ever starts.
                        cancelAutoMove()
                    }

                    // 忽略绝对值不超过1.5的位移
                    return touchListener.onScroll(
                        if (Math.abs(distanceX) > 1.5f) distanceX else 0f,
                        if (Math.abs(distanceY) > 1.5f) distanceY else 0f
                    )
                }
                // Null or multi-pointer events are not treated as scrolls.
                return false
            }

            override fun onLongPress(e: MotionEvent?) {
                if (e != null && e.isSinglePointer()) {
                    // A long press is reported through onTouchMove with raw screen coordinates.
                    touchListener.onTouchMove(e, e.rawX, e.rawY)
                }
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return if ((e1 != null && e2 != null && e1.isSinglePointer() && e2.isSinglePointer())) touchListener.onFling(
                    velocityX,
                    velocityY
                ) else false
            }

        })

    }

    /**
     * Null disables edge auto-move.
     */
    private var autoCropListener: AutoCropListener? = null
    private var autoMoveAnim: ValueAnimator? = null
    private fun startAutoMove(
        pressViewType: PressState,
        e: MotionEvent,
        distanceX: Float
    ) {
        // While an animation is running, further edge scrolls return early, so the first distance
        // and duration stay in effect.
        if (autoMoveAnim != null && autoMoveAnim!!.isRunning) return
        if (autoCropListener == null) return
        // Any position not in the right zone counts as the left edge.
        val isAttachedToRight = e.x >= screenWidth - 50

        val autoMoveDelay: Long
        val autoMoveDistance: Float
        when (pressViewType) {
            PressState.TIMELINE_LEFT_THUMB -> {
                if (!isAttachedToRight) {
                    autoMoveDelay = autoCropListener!!.leftThumbLeftDuration()
                    autoMoveDistance = autoCropListener!!.leftThumbLeftDistance()
                } else {
                    autoMoveDelay = autoCropListener!!.leftThumbRightDuration()
                    // Moving toward the left edge uses the listener's distance as given, and
                    // moving toward the right edge negates it; for example, a left thumb at the
                    // right edge with distance 200 animates from 0 to -200.
                    autoMoveDistance = -autoCropListener!!.leftThumbRightDistance()
                }
            }
            PressState.TIMELINE_RIGHT_THUMB -> {
                if (isAttachedToRight) {
                    autoMoveDelay = autoCropListener!!.rightThumbRightDuration()
                    autoMoveDistance = -autoCropListener!!.rightThumbRightDistance()
                } else {
                    autoMoveDelay = autoCropListener!!.rightThumbLeftDuration()
                    autoMoveDistance = autoCropListener!!.rightThumbLeftDistance()
                }
            }
            else -> {
                // Other press states give zero distance, so no animation starts.
                autoMoveDelay = 0L
                autoMoveDistance = 0f
            }
        }

        // 开始计算时间
        if (autoMoveDelay >= 0 && autoMoveDistance != 0f) {

            // Each update sends only the change since the previous frame; for example, animated
            // values 0, 12, 30 send 12 and then 18, which add up to the full distance.
            var lastValue = 0f
            autoMoveAnim = ValueAnimator.ofFloat(0f, autoMoveDistance)?.also {
                it.duration = autoMoveDelay
                it.addUpdateListener { animation ->
                    val curValue = animation.animatedValue as Float
                    val distance = curValue - lastValue
                    lastValue = curValue
                    // Uses the three-argument onScroll with true, unlike the two-argument finger
                    // path.
                    touchListener.onScroll(distance, 0f, true)
                }
                it.start()
            }

        }
    }

    private fun MotionEvent?.isSinglePointer(): Boolean {
        // A null event counts as single-pointer.
        return this == null || this.pointerCount == 1
    }

    private fun cancelAutoMove() {
        // Does nothing if no animator was ever created; the reference is kept, and a later
        // startAutoMove sees it is no longer running and replaces it.
        autoMoveAnim?.let {
            it.removeAllListeners()
            it.cancel()
        }
    }

    fun onTouchEvent2(event: MotionEvent): Boolean {
        val action = event.actionMasked
        // The scale detector sees every event, whatever the gesture detector decides.
        scaleGestureDetector.onTouchEvent(event)
        if (transitionGestureDetector.onTouchEvent(event)) {
            return true
        } else {
            // 多指时向手势检测器补发取消事件
            if (event.pointerCount > 1) {
                val cancelEvent = MotionEvent.obtain(event)
                cancelEvent.action = MotionEvent.ACTION_CANCEL
                if (transitionGestureDetector.onTouchEvent(MotionEvent.obtain(cancelEvent))) {
                    return true
                }
                cancelEvent.recycle()
            }
        }
        // Reached only when the gesture detector did not handle the event.
        return if (action == MotionEvent.ACTION_UP) {
            touchListener.onTouchUp()
        } else alwaysConsumeTouch
    }

    fun setAutoCropListener(autoCropListener: AutoCropListener?) {
        this.autoCropListener = autoCropListener
    }

}
