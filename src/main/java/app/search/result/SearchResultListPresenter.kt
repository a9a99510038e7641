/*
 * Configures the search result RecyclerView once, in init, and then offers thin queries and
 * commands over it. Setup uses a linear layout manager with prefetch off, a left-inset section
 * divider and a view cache size of zero. The other methods read positions and views through the
 * layout manager, or pass scroll, load-more, refresh and adapter calls on to the wrapped view.
 * Position lookups give null or -1 when the layout manager isn't a LinearLayoutManager.
 */
package app.search.result

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import app.search.result.item.SectionDividerDecoration
import fresco.extensions.loadMore
import com.telnono.search.FixLinearLayoutManager
import com.lorvodex.xhstheme.R
import com.drakeet.multitype.MultiTypeAdapter
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges
import io.reactivex.Observable

class SearchResultListPresenter(v: ActivityContext) : ViewWrapper<ActivityContext>(v) {

    init {
        v.setLayoutManager(FixLinearLayoutManager(v.context).also {
            it.setItemPrefetchEnabled(false)
        })

        // Converts 72dp to pixels using the system display metrics. For example, at density 2.0
        // this is 144f, which toInt below truncates to 144.
        val leftInset =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72.0f, Resources.getSystem().displayMetrics)
        // Divider inset by 72dp on the left; the fourth constructor argument keeps its default
        v.addItemDecoration(
            SectionDividerDecoration(
                R.color.xhsTheme_colorGrayLevel5,
                1,
                margin = Rect(leftInset.toInt(), 0, 0, 0),
                emptyRectColorId = R.color.xhsTheme_colorWhite
            )
        )
        // With a cache size of zero, rows that scroll off screen are not kept ready for reuse, so
        // they are bound again when they come back.
        v.setItemViewCacheSize(0)
    }

    fun findViewAt(position: Int): View? {
        return (view.layoutManager as? LinearLayoutManager)?.findViewByPosition(position)
    }

    /**
     * Returns null when that row isn't laid out or has no view with id tvTitle.
     */
    fun getTitleView(position: Int): View? {
        return findViewAt(position)?.findViewById<View>(com.telnono.search.R.id.tvTitle)
    }

    fun getFirstVisiblePosition(): Int {
        return (view.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
    }

    /**
     * Looks the row up by adapter position, while findViewAt asks the layout manager.
     */
    fun getViewHolderAt(position: Int): RecyclerView.ViewHolder? {
        return view.findViewHolderForAdapterPosition(position)
    }

    fun getLastVisiblePosition(): Int {
        return (view.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
    }

    fun isReady(): Boolean {
        return view.isAnimating()
    }

    fun observeLoadFinished(loadFinish: () -> Boolean): Observable<Unit> {
        return view.loadMore(loadFinish = loadFinish)
    }

    /**
     * Scrolls by a relative pixel offset with animation, and a negative value scrolls up;
     * scrollToPosition jumps without animation.
     */
    fun scrollToY(verticalYValue: Int) {
        view.smoothScrollBy(0, verticalYValue)
    }

    fun observeScrollY(): Observable<Int> {
        return view.scrollStateChanges()
    }

    fun scrollToPosition(position: Int) {
        view.scrollToPosition(position)
    }

    fun observeRefresh(): Observable<Boolean> {
        return view.shownChanges()
    }

    fun isPageShown(): Boolean = view.isPageShown()

    fun bindAdapter(adapter: MultiTypeAdapter) {
        return view.setAdapter(adapter)
    }
}
