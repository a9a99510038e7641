/*
 * Lets a user drag RecyclerView items horizontally to reorder them, swapping entries in the list
 * of an ImageSaver adapter. Callers set nullable lambdas to decide which items may be dragged and
 * to hear each move and each drag start and end.
 */
package capa.library.touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.capa.text.input.postUpdate
import java.util.Collections

open class DragSwapCallback(
    val targetView: RecyclerView,
    val adapter: RecyclerView.Adapter<*>
) : ItemTouchHelper.Callback() {
    var onMovedListener: ((Int, Int) -> Unit)? = null
    var isItemSwapEnable: ((startPos: Int, targetPos: Int) -> Boolean)? = null
    var onSwapStartListener: (() -> Unit)? = null
    var onSwapEndListener: (() -> Unit)? = null
    var isItemMoveEnable: ((startPos: Int) -> Boolean)? = null
    var isHowToMode = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Any other adapter has the move accepted with no data change or notification.
        val dataList = (adapter as? ImageSaver)?.items ?: return true
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // In how-to mode nothing may land on position 0, so dragging item 2 onto 0 returns false
        // and leaves the list unchanged.
        if (isHowToMode && toPosition == 0) {
            /** how to 텍스트는 첫번째 객체는 변경 못하도록 고정 */
            return false
        }

        // The data is swapped before notifyItemMoved so the adapter's contents match the animated
        // order.
        Collections.swap(dataList, fromPosition, toPosition)

        onMovedListener?.invoke(fromPosition, toPosition)
        adapter.notifyItemMoved(fromPosition, toPosition)

        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        targetView.postUpdate {
            onSwapStartListener?.invoke()
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        recyclerView.postUpdate {
            onSwapEndListener?.invoke()
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Items are draggable unless a gate is set and refuses them.
        val isMoveAble =
            isItemMoveEnable?.invoke(viewHolder.layoutPosition) ?: true
        // Swipe flags are 0, so onSwiped is never reached.
        return makeMovementFlags(
            if (isMoveAble) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0,
            0
        )
    }
}
