/*
 * Extension functions that scroll a RecyclerView so an item lands in the middle or at the start of
 * the list, measured along the layout's orientation with OrientationHelper. An item that is laid
 * out is measured directly. An item outside the layout is placed by counting items from the
 * nearest visible edge item and multiplying by the first visible item's size.
 * smoothCurrentItemToMiddle turns getItemOffsetFromMiddle into a pixel scroll.
 * smoothScrollItemToCenter instead hands a target position to CenterSmoothScroller.
 */
package capa.ui.carousel

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import capa.media.rules.MediaRules

/**
 * 获取view到中心的距离
 * 不在布局里的item按第一个可见item的尺寸估算
 */
fun RecyclerView.getItemOffsetFromMiddle(selectedIndex: Int): Int {
    // Any other layout manager gives 0, so callers don't scroll.
    if (layoutManager == null || layoutManager !is LinearLayoutManager) return 0
    val layoutManager = layoutManager as LinearLayoutManager

    val layoutHelper = OrientationHelper.createOrientationHelper(layoutManager, layoutManager.orientation)

    val firstPos = layoutManager.findFirstVisibleItemPosition()
    val firstView = layoutManager.findViewByPosition(firstPos)
    // Items outside the layout are estimated with the first visible item's size along the
    // orientation; if that view is missing the estimate becomes zero.
    val firstViewSize = if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
        firstView?.height ?: 0
    } else {
        firstView?.width ?: 0
    }
    val lastIndexPos = layoutManager.findLastVisibleItemPosition()

    // current to center
    val p1: Int
    val p2: Int
    when {
        // With first visible item 5 starting at 0 with size 100, and selectedIndex 3: p1 = 50 and
        // p2 = -200, so the estimated center is -150.
        selectedIndex < firstPos -> {// 第一个item之前的item
            val firstPosView = layoutManager.findViewByPosition(firstPos) ?: return 0
            val leftEdge = layoutHelper.getDecoratedStart(firstPosView)
            val decoratedMeasurement = layoutHelper.getDecoratedMeasurement(firstPosView)
            p1 = leftEdge + decoratedMeasurement / 2
            p2 = (selectedIndex - firstPos) * firstViewSize // 往左边偏移了多少个item
        }

        // Here p1 + p2 is the real center of the laid-out view.
        selectedIndex <= lastIndexPos -> {// 已存在在布局里面的item
            val currentView = layoutManager.findViewByPosition(selectedIndex) ?: return 0
            p1 = layoutHelper.getDecoratedStart(currentView)
            // view中心坐标
            p2 = layoutHelper.getDecoratedMeasurement(currentView) / 2
        }

        else -> {// 最后一个item之后的item
            // With last visible item 9 starting at 900 with size 100, and selectedIndex 11: p1 =
            // 950 and p2 = 200, so the estimated center is 1150.
            val lastPosView = layoutManager.findViewByPosition(lastIndexPos) ?: return 0
            val leftEdge = layoutHelper.getDecoratedStart(lastPosView)
            val decoratedMeasurement = layoutHelper.getDecoratedMeasurement(lastPosView)
            p1 = leftEdge + decoratedMeasurement / 2
            p2 = (selectedIndex - lastIndexPos) * firstViewSize // 往右边偏移了多少个item
        }
    }
    // p3 is the middle of the visible area: halfway between the paddings when clipping to padding,
    // otherwise half of the full end coordinate.
    val p3 = if (layoutManager.clipToPadding) {
        layoutHelper.startAfterPadding + layoutHelper.totalSpace / 2
    } else {
        layoutHelper.end / 2
    }
    // A positive result means the item's center lies past the middle. For example, a center of 150
    // with p3 = 540 gives -390, a scroll back of 390 px.
    return p1 + p2 - p3
}

// 移动到中间
fun RecyclerView.smoothCurrentItemToMiddle(selectedIndex: Int, smooth: Boolean = true) {
    if (layoutManager == null || layoutManager !is LinearLayoutManager) return
    val layoutManager = layoutManager as LinearLayoutManager

    // Scrolls by that offset on the layout's axis, either animated or as an immediate jump.
    val dis = getItemOffsetFromMiddle(selectedIndex)
    when {
        layoutManager.orientation == LinearLayoutManager.HORIZONTAL -> {
            if (smooth) smoothScrollBy(dis, 0) else scrollBy(dis, 0)
        }

        layoutManager.orientation == LinearLayoutManager.VERTICAL -> {
            if (smooth) smoothScrollBy(0, dis) else scrollBy(0, dis)
        }
    }
}

fun RecyclerView.smoothCurrentItemToTop(selectedIndex: Int) {
    if (layoutManager == null) return
    val layoutManager = layoutManager as LinearLayoutManager
    // 列数
    val span = if (layoutManager is GridLayoutManager) {
        (layoutManager).spanCount
    } else {
        1
    }
    val layoutHelper = OrientationHelper.createOrientationHelper(layoutManager, layoutManager.orientation)

    val firstPos = layoutManager.findFirstVisibleItemPosition()
    val firstView = layoutManager.findViewByPosition(firstPos)
    val firstViewSize = firstView?.height ?: 0
    // Only fully visible items count, so a partly shown last item is handled as lying after the
    // layout.
    val lastIndexPos = layoutManager.findLastCompletelyVisibleItemPosition()

    val dis = when {
        selectedIndex < firstPos -> {// 第一个item之前的item
            val firstPosView = layoutManager.findViewByPosition(firstPos) ?: return
            // With span 3, firstPos 6 starting at -20, size 100 and selectedIndex 1: the rows
            // differ by 0 - 2 = -2, so dis = -20 - 200 = -220.
            layoutHelper.getDecoratedStart(firstPosView) + (selectedIndex / span - firstPos / span) * firstViewSize
        }

        selectedIndex > lastIndexPos -> {// 最后一个item之后的item
            val lastPosView = layoutManager.findViewByPosition(lastIndexPos) ?: return
            layoutHelper.getDecoratedStart(lastPosView) + (selectedIndex / span - lastIndexPos / span) * firstViewSize
        }

        else -> {// 已存在在布局里面的item
            val currentView = layoutManager.findViewByPosition(selectedIndex) ?: return
            // Half the MediaRules spacing is added to the visible item's decorated start.
            layoutHelper.getDecoratedStart(currentView) +
                    MediaRules.getSpacing(context) / 2
        }
    }
    // Subtracting the start padding brings the item to the start of the content area rather than
    // the view's edge.
    val p3 = if (layoutManager.clipToPadding) {
        layoutHelper.startAfterPadding
    } else {
        0
    }
    when {
        layoutManager.orientation == LinearLayoutManager.HORIZONTAL -> {
            smoothScrollBy(dis - p3, 0)
        }

        layoutManager.orientation == LinearLayoutManager.VERTICAL -> {
            smoothScrollBy(0, dis - p3)
        }
    }
}

fun RecyclerView.smoothScrollItemToCenter(targetPos: Int, speed: Float = 100f) {
    // Negative positions are ignored.
    if (targetPos < 0) return
    val smoothScroller = CenterSmoothScroller(speed, context)
    smoothScroller.targetPosition = targetPos
    layoutManager?.startSmoothScroll(smoothScroller)
}
