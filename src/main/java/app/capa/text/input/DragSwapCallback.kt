/*
 * Lets the user drag rows sideways to reorder the adapter's items. ItemTouchHelper asks
 * getMovementFlags whether a row may be dragged, then asks onMove whether it may swap with the row
 * it is over. When onMove approves, onMoved swaps the entries and notifies the adapter. Rows are
 * set disabled when a drag is selected and re-enabled after clearView.
 */
package app.capa.text.input

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ItemAdapter
import java.util.Collections

open class DragSwapCallback constructor(val adapter: ItemAdapter<*>) : ItemTouchHelper.Callback() {
    var onSwapStartListener: (() -> Unit)? = null
    var onMovedListener: ((Int, Int) -> Unit)? = null
    var onSwapEndListener: (() -> Unit)? = null
    /**
     * Gets the dragged and target positions; returning false refuses the swap, and null allows all
     * swaps.
     */
    var isItemSwapEnable: ((Int, Int) -> Boolean)? = null
    var isItemMoveEnable: ((Int) -> Boolean)? = null
    override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
        // For adjacent positions such as 2 and 3, a swap gives the same order as a move, so it
        // matches notifyItemMoved.
        Collections.swap(adapter.items, fromPos, toPos)
        onMovedListener?.invoke(fromPos, toPos)
        adapter.notifyItemMoved(fromPos, toPos)
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swiping is not used: getMovementFlags passes no swipe flags.
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Posted so that re-enabling and the end listener run after ItemTouchHelper finishes
        // clearing the view.
        recyclerView.post {
            adapter.setEnabledRange(0, adapter.itemCount, true)
            onSwapEndListener?.invoke()
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        onSwapStartListener?.invoke()
        adapter.setEnabledRange(0, adapter.itemCount, false)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.setEnabledAt(target.adapterPosition, false)
        return isItemSwapEnable?.invoke(viewHolder.adapterPosition, target.adapterPosition) ?: true
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // With swipe flags 0 no swipe starts here; a false from isItemMoveEnable gives the row no
        // drag directions.
        return makeMovementFlags(if (isItemMoveEnable?.invoke(viewHolder.adapterPosition) ?: true) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0, 0)
    }
}
