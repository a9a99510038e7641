/*
 * Keeps the timeline's scroll offset and zoom scale, converts time and pixels at the current scale
 * through TimelineLayoutConfig, and reports every change to a TimelineListener. A scale change
 * pulls a new timeline width from the listener, and scrolling is bounded to 0 through
 * timelineWidth minus authorWidth by clampScrollDelta and scrollTo. Each scale or scroll mutation
 * first cancels any smooth scroll still running.
 */
package app.capa.timeline.scroll

import app.capa.timeline.layout.TimelineLayoutConfig
import app.capa.timeline.listener.TimelineListener
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.ValueAnimator
import kotlin.math.max
import kotlin.math.min
import xy.utils.device.DisplayUtils

/**
 * 时间轴的缩放与滚动状态
 */
class TimelineScrollController(private val layoutWidth: Float) {

    var timeListener: TimelineListener? = null

    var scrollX: Float = 0f
        /**
         * Every assignment, including each frame of a smooth scroll, notifies the listener.
         */
        private set(value) {
            field = value
            timeListener?.onScrollXChanged()
        }

    var timelineWidth: Float = 0f
        private set
    var scale: Float = 1f
        /**
         * Width is recomputed from the listener on each scale change and becomes 0 when no
         * listener is set, so timeListener should be assigned before scaling.
         */
        private set(value) {
            field = value
            timelineWidth = timeListener?.computeTimelineWidth() ?: 0f
        }

    val scrollRight: Float
        get() = scrollX + authorWidth

    /**
     * Half the layout width; the scroll range ends at timelineWidth minus this value.
     */
    val authorWidth: Float = layoutWidth / 2f
    private var autoScrollAnim: ValueAnimator? = null

    companion object {
        const val SMOOTH_SCROLL_DURATION = 200L
        private val AUTO_SCROLL_SPEED = DisplayUtils.getScreenWidth().toFloat() / 1000.0f
    }

    /**
     * Called by every scale or scroll mutation so a running smooth scroll cannot overwrite scrollX
     * afterwards.
     */
    private fun cancelAutoScroll() {
        autoScrollAnim?.let {
            if (it.isRunning() || it.isStarted()) {
                it.cancel()
            }
            autoScrollAnim = null
        }
    }

    private fun notifyScaleChanged(originScale: Float, nowScale: Float) {
        timeListener?.onScaleChanged(originScale, nowScale)
    }

    fun applyScale(nowScale: Float) {
        cancelAutoScroll()
        val oldScale = scale
        scale = nowScale
        notifyScaleChanged(oldScale, scale)
    }

    fun updateTimelineWidth(width: Float) {
        timelineWidth = width
    }

    fun clampScaleFactor(scaleFactor: Float): Float {
        // Example: scale 20 and factor 2 gives 40, clamped to 30, so 1.5 is returned; passing that
        // to zoomBy lands exactly on the limit.
        val newScale = (scale * scaleFactor).coerceIn(TimelineLayoutConfig.MIN_SCALE_FACTOR, TimelineLayoutConfig.MAX_SCALE_FACTOR)
        return newScale / scale
    }

    fun clampScrollDelta(x: Float): Float {
        val targetX = scrollX + x
        // Example: scrollX 100 and x -150 targets -50, clamped to 0, so -100 is returned.
        val clampedX = targetX.coerceIn(0f, max(0f, timelineWidth - authorWidth))
        return clampedX - scrollX
    }

    // 按当前缩放把时间换算成像素
    fun timeToPx(time: Float): Float = TimelineLayoutConfig.timeToPx(time, scale)

    fun pxToTime(px: Float): Float = TimelineLayoutConfig.pxToTime(px, scale)

    fun zoomBy(formatScale: Float) {
        cancelAutoScroll()
        val oldScale = scale
        // Unlike applyScale this multiplies the current scale and does not clamp; clampScaleFactor
        // yields a bounded factor.
        scale *= formatScale
        notifyScaleChanged(oldScale, scale)
    }

    fun scrollBy(formatX: Float) {
        cancelAutoScroll()
        scrollX += formatX
    }

    fun scrollTo(x: Float, hasAnim: Boolean = false, animEnd: (() -> Unit)? = null) {
        cancelAutoScroll()
        var tarScroll = max(x, 0f)
        tarScroll = min(tarScroll, max(0f, timelineWidth - authorWidth))
        if (!hasAnim) {
            scrollX = tarScroll
            timeListener?.onScrollUpdated()
        } else {
            // Each frame updates scrollX and reports both a smooth-scroll step and a scroll
            // update; the end handler sets the exact target before running animEnd.
            ValueAnimator.ofFloat(scrollX, tarScroll).also { animate ->
                animate.setDuration(SMOOTH_SCROLL_DURATION)
                animate.addUpdateListener { anim ->
                    scrollX = (anim?.getAnimatedValue() as? Float) ?: 0F
                    timeListener?.onSmoothScrolling(scrollX, true)
                    timeListener?.onScrollUpdated()
                }
                animate.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {}

                    override fun onAnimationEnd(animation: Animator?) {
                        scrollX = tarScroll
                        timeListener?.onScrollUpdated()
                        animEnd?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationRepeat(animation: Animator?) {}
                })
                animate.start()
                // Kept so the next mutation can cancel it.
                autoScrollAnim = animate
            }
        }
    }
}
