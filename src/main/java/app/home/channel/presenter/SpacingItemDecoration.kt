package app.home.channel.presenter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import xy.utils.device.DisplayUtils

/**
 * The gaps of a two-column feed of notes: the same gap between the columns as at the edges and
 * between rows; a row that spans both columns (the footer) has none.
 */
class SpacingItemDecoration(private val spacing: Int = DisplayUtils.dpToPx(5f)) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (params.isFullSpan) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val left = params.spanIndex == 0
        outRect.set(if (left) spacing else spacing / 2, spacing, if (left) spacing / 2 else spacing, 0)
    }
}
