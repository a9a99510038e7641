/*
 * Drives the trending page of knowledge search. On attach it resets the query, loads the saved
 * history for the current category into the presenter, and subscribes to its history-word and
 * delete clicks. Other actions arrive through handleSearchActions: a page-type event toggles
 * visibility, and a ResultAction saves its keyword to history. The repo and searchInfoBean must be
 * injected before onAttach, because every subscription reads them.
 */
package app.knowledge.search.trending.di

import android.os.Bundle
import app.knowledge.page2.ActionPage
import knowledge.search.bean.SearchInfo
import app.search.tracker.SearchTracker2
import com.lorvodex.top.knowledge.search.bean.KnowledgeSearchHistoryBean
import javax.inject.Inject
import knowledge.search.meta.PageType
import knowledge.search.meta.PageTypeEvent
import knowledge.search.meta.ResultAction
import knowledge.search.meta.SearchQueryAction
import knowledge.search.meta.ShowResultTabAction
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

class SearchTrendingPresenter :
    ActionPage<HistoryPresenter, app.knowledge.search.trending.di.SearchTrendingPresenter, app.knowledge.search.trending.di.TrendingRouter>() {

    @Inject
    lateinit var repo: SearchHistoryStore

    @Inject
    lateinit var searchInfoBean: SearchInfo

    /**
     * Each page instance has its own tracker, used for history impressions and clicks.
     */
    private val tracker = SearchTracker2()

    override fun onAttach(bundle: Bundle?) {
        super.onAttach(bundle)
        // Starts with an empty query, so no leftover keyword is shown with the trending page.
        postAction(SearchQueryAction(""))
        subscribeObservableWithProvider(
            repo.loadHistories(searchInfoBean.categoryId),
            this,
            {
                // Logs one impression per shown word with its position; for three words the
                // indexes are 0, 1 and 2.
                presenter.updateHistory(it.historyList)
                it.historyList.forEachIndexed { index, bean ->
                    tracker.trackHistoryImpression(bean.word, index)
                }
            },
            {
                // If loading fails, an empty list is shown instead of stale entries.
                presenter.updateHistory(arrayListOf())
            }
        )
        // An index of -1 asks for the full history list
        subscribeObservableWithCrashAndProvider(
            presenter.historyWordClicks(),
            this
        ) {
            // Reads the store's current list at click time, so the index is resolved against the
            // latest histories.
            val histories = repo.getHistories().historyList
            if (it != -1) {
                // getOrNull drops indexes outside the list; for example, index 5 with three saved
                // words does nothing.
                histories.getOrNull(it)?.let { bean ->
                    postAction(ShowResultTabAction(PageType.RESULT))
                    postAction(ResultAction(bean.word))
                    tracker.trackHistoryClick(bean.word, it)
                }
            } else {
                presenter.showHistoryList(histories)
            }
        }
        subscribeObservableWithCrashAndProvider(presenter.deleteClicks(), this) {
            // The list is emptied on screen straight after the clear call, without waiting for any
            // result.
            repo.clearHistories(searchInfoBean.categoryId)
            presenter.updateHistory(emptyList())
        }
    }

    override fun handleSearchActions(action: Any) {
        if (action is PageTypeEvent) {
            // The page is visible only for the TRENDING page type and hidden for every other type.
            applyVisibility(action.pageType == PageType.TRENDING)
        } else if (action is ResultAction) {
            addHistory(KnowledgeSearchHistoryBean(action.keyword))
        }
    }

    private fun applyVisibility(visible: Boolean) {
        // Returns early when visibility is unchanged, so the query is reset only when the page
        // actually changes state.
        if (isVisible() == visible) return
        setVisible(visible)
        sendEmptyQuery()
    }

    private fun sendEmptyQuery() {
        if (isVisible()) {
            // Reset the query whenever the trending page is shown
            postAction(SearchQueryAction(""))
        }
    }


    /**
     * Saves the keyword under the current category and shows the list the store returns; on error
     * the shown list becomes empty.
     */
    private fun addHistory(bean: KnowledgeSearchHistoryBean) {
        subscribeObservableWithProvider(
            repo.addHistory(bean, searchInfoBean.categoryId),
            this,
            {
                presenter.updateHistory(it.historyList)
            },
            {
                presenter.updateHistory(arrayListOf())
            }
        )
    }


}
