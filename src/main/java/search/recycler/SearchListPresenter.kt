package search.recycler

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import app.ui.music.view.SpaceItemDecoration
import app.ui.recyclerview.loadMore
import com.telnono.search.FixLinearLayoutManager
import com.telnono.search.R
import l.h.a.h
import l.p.b.e.k
import p.a.b0

/**
 * Wraps a RecyclerView-based SearchListView and exposes its layout, scroll and load-more
 * operations to callers.
 */
class SearchListPresenter(view: SearchListView) : ViewWrapper<SearchListView>(view) {

    init {
        view.layoutManager = FixLinearLayoutManager(view.context).apply {
            V1(false)
        }
        // The 8f spacing is given in dp and converted to pixels with the system display metrics,
        // so 8dp becomes 24px at density 3.0.
        val decoration = SpaceItemDecoration(
                R.color.xhsTheme_colorGrayLevel6,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt(),
                type = 2,
                white = R.color.xhsTheme_colorWhite
        )
        view.u(decoration)
        // A cache size of 0 sends every off-screen item straight to the recycled pool instead of
        // keeping it bound.
        view.setItemViewCacheSize(0)
    }

    fun findViewByPosition(position: Int): View? {
        // Returns null when the layout manager is not a LinearLayoutManager.
        return (view.layoutManager as? LinearLayoutManager)?.J(position)
    }

    fun findTitleViewAt(position: Int): View? {
        // Null when the row at this position has no view or no tvTitle child.
        return findViewByPosition(position)?.findViewById(R.id.tvTitle)
    }

    // The position getters return -1 when the list has no LinearLayoutManager.
    fun getFirstVisiblePosition(): Int {
        return (view.layoutManager as? LinearLayoutManager)?.t2() ?: -1
    }

    fun getLastVisiblePosition(): Int {
        return (view.layoutManager as? LinearLayoutManager)?.y2() ?: -1
    }

    fun getViewHolder(position: Int): RecyclerView.f0? {
        return view.n0(position)
    }

    fun getFirstCompletelyVisiblePosition(): Int {
        return (view.layoutManager as? LinearLayoutManager)?.C2() ?: -1
    }

    fun isAnimating(): Boolean = view.a2()

    fun observeLoadFinish(loadFinish: () -> Boolean): b0<Unit> {
        return view.loadMore(loadFinish = loadFinish)
    }

    fun scrollVerticalBy(verticalYValue: Int) {
        return view.N1(0, verticalYValue)
    }

    fun observeScrollPosition(): b0<Int> {
        return k.d(view)
    }

    fun scrollToPositionSmooth(position: Int) {
        view.J1(position)
    }

    fun observeLoadState(): b0<Boolean> {
        return view.loadStateChanges()
    }

    fun bindAdapter(adapter: h) {
        view.adapter = adapter
    }
}
