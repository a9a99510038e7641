/*
 * Wraps a channel view that holds a two-column staggered list and a swipe-refresh layout, and
 * exposes them to callers as plain methods and Rx streams. onLoad sets up the list's layout
 * manager and spacing. The other methods look up the views by id on every call instead of caching
 * them. The scroll queries and scrollToTop depend on the layout manager set in onLoad. The only
 * state kept is the impression helper: trackImpressions stops and replaces it, and
 * clearImpressions stops it.
 */
package app.home.channel.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.controller.ViewWrapper
import com.telnono.index.R
import com.telnono.index.home.channel.HomeChannelView
import com.lorvodex.top.ui.widgets.swiperefresh.SwipeRefreshLayoutVpFix
import fresco.extensions.loadMore
import impression.visibility.ImpressionHelper
import app.ui.refresh.rx.refreshes
import io.reactivex.Observable
import app.time.StatusBarUtils
import com.drakeet.multitype.MultiTypeAdapter

class HomeChannelPresenter(view: HomeChannelView) : ViewWrapper<HomeChannelView>(view) {

    private var impressionHelper: ImpressionHelper<Any>? = null

    override fun onLoad() {
        super.onLoad()
        with(view.findViewById<RecyclerView>(R.id.contentList)) {
            // Two spans, vertical. The later casts to StaggeredGridLayoutManager rely on this, so
            // with another manager scrollToTop returns false.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(SpacingItemDecoration())
        }
    }

    fun observeVisibility(): Observable<Boolean> {
        return view.visibilityChanges()
    }

    /**
     * Returns ((x, y), (width, height)) of the first attached child, which need not be adapter
     * position 0. It expects at least one child to be laid out.
     */
    fun getFirstItemBounds(): Pair<Pair<Int, Int>, Pair<Int, Int>> {
        val itemView = view.findViewById<RecyclerView>(R.id.contentList).getChildAt(0)
        val size = itemView.measuredWidth to itemView.measuredHeight
        val bounds = IntArray(2)
        itemView.getLocationInWindow(bounds)
        // y is measured from below the status bar
        val position = bounds[0] to (bounds[1] - StatusBarUtils.getStatusBarHeight())
        return position to size
    }

    fun getFirstVisibleItemPosition(): Int {
        // One slot per span; the smallest wins, so spans at [4, 3] give 3.
        val into = IntArray(2)
        (view.findViewById<RecyclerView>(R.id.contentList).layoutManager
            as? StaggeredGridLayoutManager)
            ?.findFirstVisibleItemPositions(into)
        return into.minOrNull() ?: -1
    }

    fun setAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.contentList).adapter = adapter
    }

    fun scrollToTop(isSmooth: Boolean): Boolean {
        val manager = view.findViewById<RecyclerView>(R.id.contentList)
            .layoutManager as? StaggeredGridLayoutManager
        manager ?: return false
        val into = IntArray(2)
        manager.findFirstVisibleItemPositions(into)
        val firstPos = into.minOrNull() ?: -1
        // Returns false when the list is already at position 0 or nothing is visible, so the
        // caller can tell whether a scroll was started.
        if (firstPos <= 0) return false
        if (isSmooth) {
            view.findViewById<RecyclerView>(R.id.contentList).smoothScrollToPosition(0)
        } else {
            view.findViewById<RecyclerView>(R.id.contentList).scrollToPosition(0)
        }
        return true
    }

    fun observeScrollLoad(loadFinish: () -> Boolean): Observable<Unit> {
        return view.findViewById<RecyclerView>(R.id.contentList).loadMore(loadFinish = loadFinish)
    }

    fun observeRefresh(): Observable<Unit> {
        return view.findViewById<SwipeRefreshLayoutVpFix>(R.id.refreshLayout).refreshes()
    }

    fun setRefreshing(isRefreshing: Boolean) {
        view.findViewById<SwipeRefreshLayoutVpFix>(R.id.refreshLayout).isRefreshing = isRefreshing
    }

    /**
     * isShown is true only when this view and all its ancestors are visible.
     */
    fun isViewShown() = view.isShown


    fun trackImpressions(
        distinct: (Int, View) -> Any,
        impressionCallback: (Int, View) -> Unit
    ) {
        // Stops any previous helper first, so two helpers never poll the same list.
        clearImpressions()
        impressionHelper = ImpressionHelper<Any>(view.findViewById<RecyclerView>(R.id.contentList))
            .setIntervalMillis(200.toLong())
            .setVisibilityCheck(ViewVisibleFilter)
            .setDistinct(distinct)
            .setCallback(impressionCallback)
        impressionHelper?.start()
    }

    fun clearImpressions() {
        // The stopped helper stays referenced until trackImpressions replaces it.
        impressionHelper?.stop()
    }
}
