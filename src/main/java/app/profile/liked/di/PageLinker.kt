package app.profile.liked.di

import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The liked tab's list view.
 */
class PageLinker(view: PageView) : ViewWrapper<PageView>(view) {

    fun bindAdapter(adapter: MultiTypeAdapter) {
        view.adapter = adapter
    }

    /** Runs [action] each time the list is scrolled to its bottom. */
    fun onScrolledToEnd(action: () -> Unit) {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) action()
            }
        })
    }
}
