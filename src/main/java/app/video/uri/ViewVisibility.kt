/*
 * Computes how much of a measured, attached view is visible as an integer percentage, or -1 when
 * it cannot be measured or lies off screen. getVisiblePercent reads the view's screen position,
 * gets the width, height and top offset of the content area from getDecorViewMetrics, and builds
 * the view's screen rect. The private rect tests then choose a case: fully inside or fully
 * covering gives 100, off screen gives -1, and partial overlap gives the share of the content area
 * covered, or the share of the view itself that shows when that is under 50.
 */
package app.video.uri

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.Size
import androidx.core.view.ViewCompat
import xy.utils.device.DisplayUtils

/**
 * View可见性处理，用于快速计算View可见性
 */
object ViewVisibility {

    /**
     * Returned for a null, unmeasured, detached or off-screen view.
     */
    private const val INVALID_PERCENT = -1
    private const val FULL_PERCENT = 100

    /**
     * 获取DecorView内容区域的宽、高及顶部偏移，找不到时使用屏幕宽高
     */
    @Size(3)
    @JvmStatic
    private fun getDecorViewMetrics(view: View): IntArray {
        val startTime = SystemClock.uptimeMillis()
        var parentView: ViewParent? = null
        var pDecorView: ViewGroup? = null
        // Walks up the parents with pDecorView one step behind parentView, so when parentView is
        // the DecorView, pDecorView is its direct child and that child's size and screen position
        // are used. If the view's own parent is already the DecorView there is no child yet and
        // the loop breaks to the fallback.
        do {
            parentView = if (parentView == null) {
                view.parent
            } else {
                pDecorView = parentView as ViewGroup?
                pDecorView?.parent
            }

            // Stops at the top of the hierarchy or at a non-ViewGroup parent, falling back to
            // screen size.
            if (parentView == null || parentView !is ViewGroup){
                break
            }

            if ("com.android.internal.policy.DecorView" != parentView::class.java.name) {
                continue
            }

            if (pDecorView != null) {
                val location = IntArray(2)
                pDecorView.getLocationOnScreen(location)

                var height = pDecorView.measuredHeight
                // The child's screen y, used as the top edge of the content area; positive means
                // content does not start at the screen top.
                val topMargin = location[1]
                if (topMargin > 0) {
                    PlayerLog.logAssert("_VideoView", "ViewID:${view.hashCode()} this device wasn't filled with the whole content.")
                }
                return intArrayOf(pDecorView.measuredWidth, height, topMargin)
            }

            break
        } while (true)

        // Reached only without a usable DecorView child; the screen size with a zero offset is
        // used instead.
        PlayerLog.logNotice("_VideoView", "ViewID:${view.hashCode()} costTime:${SystemClock.uptimeMillis() - startTime} millis")

        return intArrayOf(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight(), 0)
    }

    /**
     * 获取可见的百分比
     */
    @JvmStatic
    fun getVisiblePercent(view: View?): Int {
        var visiblePercent = INVALID_PERCENT

        // Null and views with zero width or height keep the -1 result.
        if (view != null && view.measuredWidth > 0 && view.measuredHeight > 0) {
            //高效判断是否可见
            if (!ViewCompat.isAttachedToWindow(view)) {
                return INVALID_PERCENT
            }

            val viewLocation = IntArray(2)
            view.getLocationOnScreen(viewLocation)

            PlayerLog.logNotice("_VideoView", "ViewID:${view.hashCode()} ${view.javaClass.simpleName}, left:${viewLocation[0]}, top:${viewLocation[1]}")

            val decorViewSize = getDecorViewMetrics(view)
            val decorViewWidth = decorViewSize[0]
            val decorViewHeight = decorViewSize[1]
            val notchHeight = decorViewSize[2]

            val viewRect = Rect(viewLocation[0], viewLocation[1], viewLocation[0] + view.measuredWidth, viewLocation[1] + view.measuredHeight)
            // Touching edges count as inside for both tests, so a view exactly the content size
            // gives 100.
            if (isFullyVisible(viewRect, decorViewWidth, decorViewHeight, notchHeight) || isSurroundingScreen(viewRect, decorViewWidth, decorViewHeight, notchHeight))  {
                PlayerLog.logNotice("_VideoView", "ViewID:${view.hashCode()} ${view.javaClass.simpleName}, viewAllInScreen or viewSurroundScreen")
                visiblePercent = FULL_PERCENT
            } else if (!isOutOfScreen(viewRect, decorViewWidth, decorViewHeight, notchHeight)) {

                // 计算View在屏幕中可见百分比
                val viewVisiblePercentInScreen = getVisiblePercentInScreen(viewRect, decorViewWidth, decorViewHeight, notchHeight)

                PlayerLog.logNotice("_VideoView", "ViewID:${view.hashCode()} ${view.javaClass.simpleName}, viewVisiblePercentInScreen:${viewVisiblePercentInScreen}")

                // Example: content 1080x2000 at offset 0, view rect (0,1500,1080,2700). It covers
                // 1080*500 of 1080*2000, 25%, so the self percent is used: 1080*500 of 1080*1200,
                // 41 after truncation.
                if (viewVisiblePercentInScreen < 50) {
                    // 屏幕可见小于50%，计算View自身可见百分比
                    val viewVisiblePercentBySelf = getSelfVisiblePercent(viewRect, decorViewWidth, decorViewHeight, notchHeight)

                    PlayerLog.logNotice("_VideoView", "ViewID:${view.hashCode()} ${view.javaClass.simpleName}, viewVisiblePercentBySelf:${viewVisiblePercentBySelf}")
                    visiblePercent = viewVisiblePercentBySelf
                } else {
                    visiblePercent = viewVisiblePercentInScreen
                }
            } else {
                PlayerLog.logNotice("_VideoView", "ViewID:${view.hashCode()} ${view.javaClass.simpleName}, viewOutOfScreen")
            }
        }

        return visiblePercent
    }

    /**
     * 视图是否完全在屏幕内
     */
    @JvmStatic
    private fun isFullyVisible(viewRect: Rect, measureWidth: Int, measuredHeight: Int, topMargin: Int): Boolean {
        return viewRect.top >= topMargin &&
                viewRect.bottom <= topMargin + measuredHeight &&
                viewRect.left >= 0 &&
                viewRect.right <= measureWidth
    }

    /**
     * 视图是否离开屏幕
     */
    @JvmStatic
    private fun isOutOfScreen(viewRect: Rect, measureWidth: Int, measuredHeight: Int, topMargin: Int): Boolean {
        // Edges are exclusive here: a view whose right edge is exactly 0 counts as off screen.
        return viewRect.right <= 0 ||
                viewRect.bottom <= topMargin ||
                viewRect.left >= measureWidth ||
                viewRect.top >= topMargin + measuredHeight
    }

    /**
     * 视图是否包围屏幕
     */
    @JvmStatic
    private fun isSurroundingScreen(viewRect: Rect, measureWidth: Int, measuredHeight: Int, topMargin: Int): Boolean {
        return viewRect.top <= topMargin &&
                viewRect.bottom >= topMargin + measuredHeight &&
                viewRect.left <= 0 &&
                viewRect.right >= measureWidth
    }

    /**
     * 计算View自身可见百分比
     */
    @JvmStatic
    private fun getSelfVisiblePercent(viewRect: Rect, measureWidth: Int, measuredHeight: Int, topMargin: Int): Int {
        var visiblePercent = 0

        var viewTotalWidth = viewRect.right - viewRect.left
        var viewTotalHeight = viewRect.bottom - viewRect.top

        if (viewTotalWidth > 0 && viewTotalHeight > 0) {
            var viewVisibleWidth = 0
            var viewVisibleHeight = 0
            // 计算View自身可见宽度
            if (viewRect.right > 0 && viewRect.left < measureWidth) {
                // Visible width is the overlap of [left,right] with [0,measureWidth]; left -200,
                // right 600 on a 1080 width gives 600-0 = 600.
                viewVisibleWidth = (if (viewRect.right < measureWidth) viewRect.right else measureWidth) - if (viewRect.left > 0) viewRect.left else 0
            }
            // 计算View自身可见高度
            if (viewRect.bottom > topMargin && viewRect.top < topMargin + measuredHeight) {
                // Same clamp vertically, against [topMargin, topMargin+measuredHeight].
                viewVisibleHeight = (if (viewRect.bottom < topMargin + measuredHeight) viewRect.bottom else topMargin + measuredHeight) - if (viewRect.top > topMargin) viewRect.top else topMargin
            }
            if (viewVisibleWidth != 0  && viewVisibleHeight != 0 ) {
                // Float division then toInt truncates, so 99.9% is reported as 99.
                visiblePercent = ((viewVisibleWidth * viewVisibleHeight).toFloat() / (viewTotalWidth * viewTotalHeight).toFloat() * 100).toInt()
            }
        }
        return visiblePercent
    }

    /**
     * 计算View在屏幕中可见百分比
     */
    @JvmStatic
    private fun getVisiblePercentInScreen(viewRect: Rect, measureWidth: Int, measuredHeight: Int, topMargin: Int): Int {
        // Called only after isOutOfScreen is false, so both clamped spans are positive; the
        // product is divided by the content area, not the view area, so the result measures how
        // much of the content area the view fills.
        var visibleHeight = (if (viewRect.bottom < topMargin + measuredHeight) viewRect.bottom else topMargin + measuredHeight) - (if (viewRect.top > topMargin) viewRect.top else topMargin)
        var visibleWidth = (if (viewRect.right < measureWidth) viewRect.right else measureWidth) - (if (viewRect.left > 0) viewRect.left else 0)

        // 计算View在屏幕中可见百分比
        return ((visibleHeight * visibleWidth).toFloat() / (measureWidth * measuredHeight).toFloat() * 100).toInt()
    }
}
