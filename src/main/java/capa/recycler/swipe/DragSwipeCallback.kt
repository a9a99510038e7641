/*
 * Handles drag-to-reorder and drag-down-to-delete for RecyclerView items through ItemTouchHelper,
 * and only view type 0 can move. Callers register three lambdas through setListeners, which
 * receive reorder positions, drag start and end, and a delete position. The fingerUpFlag field
 * links release to deletion: getAnimationDuration sets it when the user lets go, and onChildDraw
 * consumes it to delete an item dropped far enough below its slot.
 */
package capa.recycler.swipe

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.capa.commons2.CapaLog
import capa.ui.carousel.getItemOffsetFromMiddle
import xy.utils.ext.ViewUtils
import kotlin.math.abs

class DragSwipeCallback : ItemTouchHelper.Callback() {

    private var onSwipeItemListener: ((Int, Int) -> Unit)? = null
    private var onDragItemListener: ((Boolean) -> Unit)? = null
    private var onDeleteItemListener: ((Int) -> Unit)? = null

    /**
     * True from release, set in getAnimationDuration, until the next clearView or deletion, so
     * onChildDraw deletes at most once per release.
     */
    private var fingerUpFlag = false
    /**
     * 允许拖动的item VIEW
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Only a type-0 holder may swap, and only with another type-0 target.
        return viewHolder.itemViewType == target.itemViewType && viewHolder.itemViewType == 0 && target.itemViewType == 0
    }

    /**
     * 在滑动移动的时候交换位置
     */
    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        // Reports the source and target positions before the base handling so the listener can
        // reorder its data.
        onSwipeItemListener?.invoke(fromPos, toPos)
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
    }

    /**
     * 长按选中Item的时候开始调用
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        onDragItemListener?.invoke(true)
        // 拖拽的时候增大
        if (viewHolder?.itemView != null && viewHolder.itemViewType == 0) {
            viewHolder.itemView.scaleX = 1.45f
            viewHolder.itemView.scaleY = 1.45f
        }
    }

    fun setListeners(
        onSwipeItemListener: (Int, Int) -> Unit,
        onDragItemListener: (Boolean) -> Unit,
        onDeleteItemListener: (Int) -> Unit
    ) {
        this.onSwipeItemListener = onSwipeItemListener
        this.onDragItemListener = onDragItemListener
        this.onDeleteItemListener = onDeleteItemListener

    }

    /**
     * 当用户放手后
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        fingerUpFlag = false
        onDragItemListener?.invoke(false)
        viewHolder.itemView?.let {
            ViewUtils.resetView(it)
        }
        super.clearView(recyclerView, viewHolder)
        // 重置缩放效果
        viewHolder.itemView?.apply {
            // Undoes the 1.45 scale set in onSelectedChanged so a recycled view shows at normal
            // size.
            scaleX = 1f
            scaleY = 1f
        }
    }


    /**
     * 当手指放手后，itemView 的动画
     */
    override fun getAnimationDuration(
        recyclerView: RecyclerView,
        animationType: Int,
        animateDx: Float,
        animateDy: Float
    ): Long {
        fingerUpFlag = true // 松手了
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Non-zero types get no flags and cannot be dragged, while type 0 may drag in all four
        // directions; swipe flags are 0 for every type.
        return if (viewHolder.itemViewType != 0) {
            makeMovementFlags(0, 0)
        } else {
            makeMovementFlags(
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
            )
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /**
     * 当前正在滑动或者拖拽的view
     */
    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(
            canvas,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )

        val index = viewHolder.adapterPosition

        CapaLog.logDebug("video", "${getItemOffsetFromMiddle(recyclerView, index)} ~~  $dX")

        val itemHeight = viewHolder.itemView.height

        // Deletion needs a downward drag of at least 1.5 item heights and the
        // getItemOffsetFromMiddle value plus dX within 30; e.g. height 100, dY 160, offset -20 and
        // dX 10 give |-10| ≤ 30, so a released item is deleted.
        if (dY >= itemHeight * 1.5 && abs(getItemOffsetFromMiddle(recyclerView, index) + dX) <= 30) {
            if (fingerUpFlag) {
                // Reset before hiding so repeated draws during the return animation do not report
                // the same index again.
                fingerUpFlag = false
                ViewUtils.hideView(viewHolder.itemView)
                onDeleteItemListener?.invoke(index)
            }
        } else {
            if (viewHolder.itemView.visibility == View.GONE) {
            }
        }
    }
}
