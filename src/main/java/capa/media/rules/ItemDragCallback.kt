/*
 * Lets a RecyclerView's items be dragged in any direction, with swiping turned off, and reports
 * each position change and the end of the drag through two optional listeners.
 */
package capa.media.rules

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemTouchHelper的回调实现类
 *
 */
class ItemDragCallback(val adapter: RecyclerView.Adapter<*>) : ItemTouchHelper.Callback() {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true accepts every move, so ItemTouchHelper goes on to call onMoved for each
        // step of the drag.
        return true
    }

    /**
     * 当某个Item被拖拽到另一个Item上时会回调, 正在目标位置可以释放该Item
     */
    override fun canDropOver(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // 可以拖动
        return true
    }

    /**
     * Item被移动到新位置后回调，通知监听器并刷新适配器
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
        // The listener runs before the adapter is notified; this class never reorders the
        // adapter's data itself, so the listener is where the backing list must change to match
        // the notify.
        onMovedListener?.invoke(fromPos, toPos)
        adapter.notifyItemMoved(fromPos, toPos)
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
    }

    /**
     * Both listeners are optional and are skipped while null.
     */
    var onMovedListener : ((fromPos: Int, toPos: Int) -> Unit)? = null
    var onSwapEndListener : (() -> Unit)? = null

    /**
     * 拖动交互结束后回调，通知交换结束
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Runs once the drag ends, after the base class resets the dragged view, giving one end
        // signal after any number of moves.
        onSwapEndListener?.invoke()
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // A drag may move in all four directions; a swipe direction of 0 turns
        // swiping off.
        val dragFlags = ItemTouchHelper.UP or
                        ItemTouchHelper.DOWN or
                        ItemTouchHelper.LEFT or
                        ItemTouchHelper.RIGHT
        return ItemTouchHelper.Callback.makeMovementFlags(
                dragFlags,
                0
        )
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // 滑动不需要监听，空实现即可
    }

}
