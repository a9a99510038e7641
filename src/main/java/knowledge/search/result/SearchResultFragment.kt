/*
 * Shows knowledge search results in a list and tracks how they are viewed. Search actions decide
 * what happens: a ResultAction with a new keyword reloads results from the repository, and a
 * PageTypeEvent turns the page's visibility on or off. Further pages are appended with diff
 * updates, either when the presenter's load-finish signal fires or right after a short first page.
 * Page-view timing is paired through pageStartTime, and activity resume and pause events only
 * count while the page is visible. onAttach registers the binder and hands the adapter to the
 * presenter before events and loading are wired.
 */
package knowledge.search.result

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.knowledge.bean.KnowledgeCategoryItem as SingleCategoryItem
import com.lorvodex.top.router.pages.KnowledgeDetailPage
import com.lorvodex.top.router.pages.toBundle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.knowledge.category.binder.SingleCategoryItemBinder
import app.knowledge.page2.ActionPage
import knowledge.search.bean.SearchInfo
import knowledge.search.meta.PageType
import knowledge.search.meta.PageTypeEvent
import knowledge.search.meta.ResultAction
import app.search.tracker.SearchTracker
import com.drakeet.multitype.MultiTypeAdapter
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

class SearchResultFragment : ActionPage<KnowledgeSearchResultPresenter, SearchResultFragment, SearchResultRouter>() {

    @Inject
    lateinit var repo: SearchRepository

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var searchInfoBean: SearchInfo

    private val item = SingleCategoryItemBinder()

    private var isVisibleToUser: Boolean = false
    /**
     * Set to true when the presenter reports the view as visible, and cleared by the next keyword
     * change, which then skips ending timing for the previous keyword.
     */
    private var viewNewlyAttached = false

    private var searchKeyword: String = ""
    private var tracker = SearchTracker()

    /**
     * Zero means no timing session is open, so endPageTracking returns early and a second end call
     * reports nothing.
     */
    private var pageStartTime: Long = 0

    private fun setupItemListeners() {
        // The first lambda gives the item id for a position, or an empty string when the
        // repository has no item there. The second reports an impression with the current keyword.
        presenter.startImpressionTracking(
            { pos, _ ->
                repo.getItem(pos)?.id ?: ""
            },
            { pos, _ ->
                repo.getItem(pos)?.let {
                    tracker.trackImpression(searchKeyword, it.name, pos)
                }
            }
        )
    }

    private fun loadSearchResults() {
        activity.showLoading()
        // The loading indicator is hidden on success and on error. Results replace the whole list,
        // which then scrolls back to the top.
        subscribeObservableWithProvider(
            o = repo.search(searchKeyword, searchInfoBean.getSearchId()),
            provider = this,
            onNext = { results ->
                activity.hideLoading()
                presenter.showEmptyState(results.isEmpty())
                adapter.items = results
                adapter.notifyDataSetChanged()
                presenter.scrollToPosition(0)
                // A short first page cannot fill the list, so fetch the next one right away
                if (results.size < 50) {
                    loadMore()
                }
            },
            onError = {
                activity.hideLoading()
            }
        )
    }

    /**
     * Errors are dropped. Each emission pairs the new item list with a diff, and items are set
     * before the diff is dispatched so the adapter reads the updated list.
     */
    private fun loadMore() {
        val request = repo.loadMore()
        subscribeObservableWithProvider(
            o = request,
            provider = this,
            onNext = {
                adapter.items = it.first
                it.second.dispatchUpdatesTo(adapter)
            },
            onError = { }
        )
    }

    private fun setSearchKeyword(keyword: String) {
        // Repeating the same keyword does nothing: for example "a" followed by "a" neither reloads
        // nor starts a new page view.
        if (keyword == searchKeyword) return
        if (!viewNewlyAttached) endPageTracking(searchKeyword)
        startPageTracking(keyword)
        viewNewlyAttached = false
        searchKeyword = keyword
        loadSearchResults()
    }

    private fun setVisibleToUser(isVisible: Boolean) {
        this.isVisibleToUser = isVisible
        // Clearing the keyword on hide means the same keyword arriving later no longer matches, so
        // it counts as a new search and reloads.
        if (!isVisible) {
            endPageTracking(searchKeyword)
            searchKeyword = ""
        }
    }

    private fun bindEvents() {
        subscribeObservableWithCrashAndProvider(item.itemClicks, this) { (index, item) ->
            val page = KnowledgeDetailPage("PAGE", item.id.toString())
            Routers.build(page.url).with(page.toBundle()).open(activity)
            tracker.trackClick(searchKeyword, item.name, index)
        }

        subscribeObservableWithCrashAndProvider(presenter.getVisibilityChanges(), this) {
            // Only true values are stored, so this subscription never clears the flag.
            if (it) this.viewNewlyAttached = it
        }

        // The filter reads isVisibleToUser when each event arrives, so pause and resume while
        // hidden open no timing session.
        val visibleLifecycleEvents = activity.lifecycle().filter { isVisibleToUser }.observeOn(AndroidSchedulers.mainThread())
        subscribeObservableWithCrashAndProvider(visibleLifecycleEvents, this) {
            when (it) {
                Lifecycle.Event.ON_RESUME -> startPageTracking(searchKeyword)
                Lifecycle.Event.ON_PAUSE -> endPageTracking(searchKeyword)
                else -> {

                }
            }
        }
    }

    private fun endPageTracking(keyword: String) {
        if (pageStartTime == 0L) return
        val duration = System.currentTimeMillis() - pageStartTime
        pageStartTime = 0
        tracker.trackPageEnd(keyword, duration)
    }

    private fun startPageTracking(keyword: String) {
        tracker.trackPageView(keyword)
        pageStartTime = System.currentTimeMillis()
    }

    override fun handleSearchActions(action: Any) {
        if (action is ResultAction) {
            setSearchKeyword(action.keyword)
        } else if (action is PageTypeEvent) {
            setVisibleToUser(action.pageType == PageType.RESULT)
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        adapter.register(SingleCategoryItem::class.java, item)
        presenter.setAdapter(adapter)

        bindEvents()
        setupItemListeners()

        // Each time the load-finish signal passes the hasMore check, the next page is requested. A
        // failed page becomes empty, so the outer stream keeps working for later triggers.
        val request = presenter.createLoadFinishObserver { repo.hasMore() }
            .flatMap {
                repo.loadMore().onErrorResumeNext(Observable.empty())
            }

        subscribeObservableWithProvider(
            o = request,
            provider = this,
            onNext = {
                adapter.items = it.first
                it.second.dispatchUpdatesTo(adapter)
            },
            onError = { }
        )
    }

    override fun onDetach() {
        super.onDetach()
        presenter.resetImpressionTracking()
    }
}
