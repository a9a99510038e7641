/*
 * Wraps the user list page's view and turns its back taps, pull to refresh and paging into
 * observables for a controller. The controller also calls it to set the title and adapter, to hide
 * the loading indicator and to stop the refresh spinner. Every view is looked up by id each time
 * it is used.
 */
package app.profile.follow

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.refresh.rx.refreshes
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.follow.UserListView
import fresco.extensions.loadMore
import io.reactivex.Observable
import xy.utils.ext.hide
import xy.utils.ext.throttleClicks

/**
 * The user list page's view side: title, back button, the list with its paging and pull to refresh.
 */
class FollowListView(view: UserListView) : ViewWrapper<UserListView>(view) {

    /**
     * A getter, so findViewById runs on each access rather than caching the list.
     */
    private val recyclerView: RecyclerView
        get() = view.findViewById(R.id.userListRv)

    private val refreshLayout: SwipeRefreshLayout
        get() = view.findViewById(R.id.userListRefresh)

    fun setTitle(titleRes: Int) {
        view.findViewById<TextView>(R.id.userListTitle).setText(titleRes)
    }

    /**
     * Installs a vertical linear layout manager before the adapter, so the list can lay out as
     * soon as it has items.
     */
    fun setAdapter(adapter: MultiTypeAdapter) {
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
    }

    /**
     * Each call makes a new throttled click stream.
     */
    fun backClicks(): Observable<Unit> = view.findViewById<android.view.View>(R.id.userListBack).throttleClicks()

    /**
     * Emits when the list nears its end while [canLoad] holds.
     */
    fun loadMoreEvents(canLoad: () -> Boolean): Observable<Unit> = recyclerView.loadMore(loadFinish = canLoad)

    fun refreshEvent(): Observable<Unit> = refreshLayout.refreshes()

    fun hideLoading() {
        view.findViewById<android.view.View>(R.id.userListLoading).hide()
    }

    /**
     * Only stops the spinner; a refresh event is not ended until this is called.
     */
    fun finishRefresh() {
        refreshLayout.isRefreshing = false
    }
}
