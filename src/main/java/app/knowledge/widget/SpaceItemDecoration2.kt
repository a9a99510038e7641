package app.knowledge.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [space] px between the items of a list, along its scroll direction ([horizontal] for a
 * row); [isTop] and [isBottom] add the same gap before the first item and after the last.
 */
class SpaceItemDecoration2(
    private val space: Int,
    private val horizontal: Boolean = false,
    private val isTop: Boolean = false,
    private val isBottom: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val before = if (position == 0 && isTop) space else 0
        val after = if (position < last || isBottom) space else 0
        if (horizontal) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
    }
}
