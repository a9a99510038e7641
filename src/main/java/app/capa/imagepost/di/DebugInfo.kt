package app.capa.imagepost.di

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The image post list's spacing: a gap after each image but the last. */
class DebugInfo : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (parent.getChildAdapterPosition(view) < last) {
            outRect.right = (view.resources.displayMetrics.density * 8).toInt()
        }
    }
}
