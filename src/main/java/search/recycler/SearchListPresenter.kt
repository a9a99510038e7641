/*
 * Sets up a search results list once, in init, then forwards queries and commands to it. The
 * layout manager, spacing decoration and zero-size view cache are set up front. The getters ask
 * the layout manager or the view for positions and holders, and the observe methods expose
 * scroll-state, load-more and load-state events as RxJava Observables.
 */
package search.recycler

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import app.ui.music.view.SpaceItemDecoration
import fresco.extensions.loadMore
import com.telnono.search.FixLinearLayoutManager
import com.telnono.search.R
import com.drakeet.multitype.MultiTypeAdapter
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges
import io.reactivex.Observable

class SearchListPresenter(view: SearchListView) : ViewWrapper<SearchListView>(view) {

    init {
        view.layoutManager = FixLinearLayoutManager(view.context).apply {
            // With prefetch off, the layout manager does not lay out upcoming rows ahead of time
            // while scrolling.
            isItemPrefetchEnabled = false
        }
        val decoration = SpaceItemDecoration(
                R.color.xhsTheme_colorGrayLevel6,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt(),
                type = 2,
                white = R.color.xhsTheme_colorWhite
        )
        view.addItemDecoration(decoration)
        // A cache size of 0 sends rows that scroll off straight to the recycled pool, so rows that
        // come back are rebound.
        view.setItemViewCacheSize(0)
    }

    fun findViewByPosition(position: Int): View? {
        return (view.layoutManager as? LinearLayoutManager)?.findViewByPosition(position)
    }

    fun findTitleViewAt(position: Int): View? {
        return findViewByPosition(position)?.findViewById(R.id.tvTitle)
    }

    // The position getters return -1 when the list has no LinearLayoutManager.
    fun getFirstVisiblePosition(): Int {
        return (view.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
    }

    fun getLastVisiblePosition(): Int {
        return (view.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
    }

    fun getViewHolder(position: Int): RecyclerView.ViewHolder? {
        // Null when no laid-out holder exists for that adapter position.
        return view.findViewHolderForAdapterPosition(position)
    }

    fun getFirstCompletelyVisiblePosition(): Int {
        return (view.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
    }

    fun isAnimating(): Boolean = view.isAnimating()

    fun observeLoadFinish(loadFinish: () -> Boolean): Observable<Unit> {
        return view.loadMore(loadFinish = loadFinish)
    }

    fun scrollVerticalBy(verticalYValue: Int) {
        return view.smoothScrollBy(0, verticalYValue)
    }

    fun observeScrollPosition(): Observable<Int> {
        // Emits RecyclerView scroll-state values (idle, dragging, settling) as the state changes.
        return view.scrollStateChanges()
    }

    fun scrollToPositionSmooth(position: Int) {
        view.scrollToPosition(position)
    }

    fun observeLoadState(): Observable<Boolean> {
        return view.loadStateChanges()
    }

    fun isPageShown(): Boolean = view.isPageShown()

    fun bindAdapter(adapter: MultiTypeAdapter) {
        view.adapter = adapter
    }
}
