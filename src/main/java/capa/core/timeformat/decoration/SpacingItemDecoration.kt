package capa.core.timeformat.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces a horizontal list: [edgeSpacing] before the first and after the last item, [itemSpacing] between items. */
class SpacingItemDecoration(private val edgeSpacing: Int, private val itemSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) edgeSpacing else itemSpacing
        outRect.right = if (position == state.itemCount - 1) edgeSpacing else 0
    }
}
