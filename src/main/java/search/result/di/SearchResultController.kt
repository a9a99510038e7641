/*
 * Wires the search result screen's tabs, page lifecycle and filter row into injected Rx subjects.
 * onAttach links the injected ResultViews pager adapter to the tabs. After that, each handler
 * turns a UI change into one onNext: a tab pick becomes a SearchResultType, and resume or pause
 * becomes a pair with the current tab. Filter taps become a SortEvent or a SearchTypeEvent. The
 * only inbound stream, loadMoreUserObserver, moves the tabs to the user page.
 */
package search.result.di

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.entities2.event.SearchResultType
import app.entities2.event.SearchTypeEvent
import app.entities2.event.SortEvent
import app.search.inject.SearchBasePresenter
import app.search.inject.event.LoadMoreUserEvent
import com.google.android.material.tabs.TabLayout
import io.reactivex.subjects.Subject
import javax.inject.Inject
import app.log2.AppLog
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

/**
 * 搜索结果页面控制器
 */
class SearchResultController :
    SearchBasePresenter<SearchResultPresenter, SearchResultController, SearchResultRouter>() {


    /**
     * Pager adapter whose views list the router fills with one page view per child page.
     */
    @Inject
    lateinit var adapter: ResultViews


    @Inject
    lateinit var tabSwitchObserver: Subject<SearchResultType>

    @Inject
    lateinit var resultPageLifecycleObserver: Subject<Pair<SearchResultType, Lifecycle.Event>>

    @Inject
    lateinit var loadMoreUserObserver: Subject<LoadMoreUserEvent>

    @Inject
    lateinit var sortObserver: Subject<SortEvent>

    @Inject
    lateinit var searchTypeObserver: Subject<SearchTypeEvent>


    private fun bindTabSwitch() {
        presenter.getTabLayout().addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Matches on the tab's label text, not its position. Only these two labels emit,
                // so a null tab or any other label sends nothing.
                when (tab?.text) {
                    "全部" -> tabSwitchObserver.onNext(SearchResultType.COMMON)
                    "视频" -> tabSwitchObserver.onNext(SearchResultType.NOTE)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }


    // Forwards resume/pause of the page together with the currently selected tab
    private fun bindPageLifecycle() = activity.lifecycle().subscribeObservableWithProvider(
        this,
        next = {
            when (it) {
                // Other lifecycle events are dropped. The tab type is read when the event arrives,
                // so it reflects whichever tab is selected at that moment.
                Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE -> {
                    resultPageLifecycleObserver.onNext(Pair(presenter.getCurrentTabType(), it))
                }
                else -> {

                }
            }
        },
        error = {
            AppLog.errorAppThrowable("FollowFeedController", it)
        }
    )


    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        bindTabSwitch()

        presenter.bindAdapter(adapter)

        // Any event selects the tab at index 1, whatever its payload.
        loadMoreUserObserver.subscribeObservableWithCrashAndProvider(this) {
            presenter.selectUserTab()
        }

        bindPageLifecycle()

        // The filter row's picks go to the all tab, which searches again with them.
        presenter.sortChanges().subscribeObservableWithCrashAndProvider(this) {
            // Tapping the newest option once sends SortEvent("time_descending"), and tapping it
            // again sends SortEvent("").
            sortObserver.onNext(SortEvent(it))
        }
        presenter.noteTypeChanges().subscribeObservableWithCrashAndProvider(this) {
            searchTypeObserver.onNext(SearchTypeEvent(it))
        }
    }
}
