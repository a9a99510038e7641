package app.capa.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a list's drags in the list while it can still scroll, so a sheet or pager around it does
 * not take them.
 */
class RecyclerScrollHelper {

    @SuppressLint("ClickableViewAccessibility")
    fun attach(recyclerView: RecyclerView) {
        recyclerView.setOnTouchListener { view, event ->
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                val canScroll = view.canScrollVertically(1) || view.canScrollVertically(-1)
                view.parent?.requestDisallowInterceptTouchEvent(canScroll)
            }
            false
        }
    }
}
