/*
 * NoteListPresenter is the shared view side of the note lists. It sets a vertical linear layout
 * and the adapter, turns reaching the bottom of the list into events, and replaces the adapter's
 * items either wholesale or through a precomputed diff. DetailPageTabPresenter is the tab's
 * version and changes nothing.
 */
package knowledge.detail.pages.tab

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.knowledge.detail.page.tab.DetailPageTabView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A knowledge page's note list (a tab, a collection or a trend): shows the items it is given and
 * tells when its end comes into sight.
 */
open class NoteListPresenter<V : RecyclerView>(view: V) : ViewWrapper<V>(view) {

    /**
     * A PublishSubject delivers only to current subscribers. loadMoreEvents exposes it through
     * hide(), so callers cannot emit into it.
     */
    private val endReached = PublishSubject.create<Any>()

    fun bindAdapter(adapter: MultiTypeAdapter) {
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = adapter
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down. Every
                // scroll callback at the bottom emits, so one gesture can send several events.
                if (!recyclerView.canScrollVertically(1)) {
                    endReached.onNext(Any())
                }
            }
        })
    }

    fun loadMoreEvents(): Observable<Any> = endReached.hide()

    fun showItems(adapter: MultiTypeAdapter, items: List<Any>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    fun updateItems(adapter: MultiTypeAdapter, update: Pair<List<Any>, DiffUtil.DiffResult>) {
        adapter.items = update.first
        // Items are swapped first and the diff dispatched after, so the diff must describe the
        // change from the old list to update.first.
        update.second.dispatchUpdatesTo(adapter)
    }
}

class DetailPageTabPresenter(view: DetailPageTabView) : NoteListPresenter<DetailPageTabView>(view)
