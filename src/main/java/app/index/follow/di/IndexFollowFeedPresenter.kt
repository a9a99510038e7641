/*
 * Sets up the feed view's RecyclerView as a two-column staggered grid and exposes its
 * swipe-refresh, refreshing-state and load-more events as Observables. It also binds the adapter,
 * runs impression tracking and scrolls back to the top. Each method looks the views up by id again
 * rather than keeping them.
 */
package app.index.follow.di

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.controller.ViewWrapper
import app.home.channel.presenter.SpacingItemDecoration
import com.telnono.index.R
import com.telnono.index.home.follow.IndexFollowFeedView
import com.lorvodex.top.ui.widgets.swiperefresh.SwipeRefreshLayoutVpFix
import fresco.extensions.loadMore
import impression.visibility.ImpressionHelper
import app.ui.refresh.rx.refreshes
import io.reactivex.Observable
import com.drakeet.multitype.MultiTypeAdapter

class IndexFollowFeedPresenter(view: IndexFollowFeedView) : ViewWrapper<IndexFollowFeedView>(view) {
    private var impressionHelper: ImpressionHelper<Any>? = null

    override fun onLoad() {
        super.onLoad()
        val contentList = view.findViewById<RecyclerView>(R.id.contentList)
        contentList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        contentList.addItemDecoration(SpacingItemDecoration())
    }

    fun observeRefreshing(): Observable<Boolean> =
        view.refreshingChanges()

    fun observeRefresh(): Observable<Unit> {
        val refreshLayout = view.findViewById<SwipeRefreshLayoutVpFix>(R.id.refreshLayout)
        return refreshLayout.refreshes()
    }

    fun observeLoadMore(loadFinish: () -> Boolean): Observable<Unit> {
        val contentList = view.findViewById<RecyclerView>(R.id.contentList)
        // loadFinish is passed unchanged to the loadMore extension.
        return contentList.loadMore(loadFinish = loadFinish)
    }

    fun trackImpressions(
        distinct: (Int, View) -> Any,
        impressionCallback: (Int, View) -> Unit
    ) {
        // Any earlier helper is stopped first, so after a second call only one is running.
        clearImpressions()
        val contentList = view.findViewById<RecyclerView>(R.id.contentList)
        // Uses a 200 ms interval and VisibleItemFilter as the visibility check.
        val impressionHelper = ImpressionHelper<Any>(contentList)
            .setIntervalMillis(200L)
            .setVisibilityCheck(VisibleItemFilter)
            .setDistinct(distinct)
            .setCallback(impressionCallback)

        this.impressionHelper = impressionHelper
        impressionHelper.start()
    }

    fun clearImpressions() {
        // The helper is stopped but kept; before the first trackImpressions call it is null and
        // this does nothing.
        impressionHelper?.stop()
    }

    // Scrolls back to the top unless the first item is already visible.
    fun tryScrollToTop(): Boolean {
        val contentList = view.findViewById<RecyclerView>(R.id.contentList)
        val lm = contentList.layoutManager
        if (lm is StaggeredGridLayoutManager) {
            // Holds one slot per span; a span with no visible item holds -1.
            val firstPositions = IntArray(2)
            lm.findFirstVisibleItemPositions(firstPositions)
            // Returns false when any column already shows position 0 or shows nothing. For
            // example, [0, 3] gives false, while [6, 7] scrolls and returns true.
            if ((firstPositions.minOrNull() ?: -1) <= 0) {
                return false
            }
            view.findViewById<RecyclerView>(R.id.contentList).smoothScrollToPosition(0)
            return true
        }
        // Other layout managers never scroll and report false.
        return false
    }

    fun setRefreshing(refreshing: Boolean) {
        view.setRefreshing(refreshing)
    }

    fun bindAdapter(adapter: MultiTypeAdapter) {
        val contentList = view.findViewById<RecyclerView>(R.id.contentList)
        contentList.adapter = adapter
    }

    fun isViewShown() = view.isShown
}
