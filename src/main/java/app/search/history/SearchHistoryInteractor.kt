/*
 * Drives the search history panel: on attach it loads saved histories into the presenter, posts an
 * empty input event, and subscribes to row and delete clicks. Search events come back through
 * handleSearchActions, where keywords are stored and mode changes toggle visibility. Each
 * repository result replaces the shown list, and a failure shows an empty one.
 */
package app.search.history

import android.os.Bundle
import app.search.inject.SearchBasePresenter
import app.search.inject.KeywordEvent
import app.search.inject.SearchInputEvent
import app.search.inject.SearchMode

import app.search.inject.SearchModeEvent
import com.telnono.search.entities.SearchHistoryBean
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

class SearchHistoryInteractor :
    SearchBasePresenter<SearchHistoryPresenter, SearchHistoryInteractor, SearchHistoryRouter>() {
    @Inject
    lateinit var repo: SearchHistoryRepository

    /**
     * The repository emits the updated history container, so the whole list is shown again; on
     * error the panel falls back to an empty list.
     */
    private fun addHistory(historyBean: SearchHistoryBean) {
        val observable = repo.addHistory(historyBean)
        subscribeObservableWithProvider(observable, this, {
            presenter.showHistory(it.historyList)
        }, {
            presenter.showHistory(arrayListOf())
        })
    }

    private fun updateVisibility(isVisible: Boolean) {
        // Unchanged visibility returns early, so repeated mode events do not post the empty input
        // event again.
        if (this.isVisible == isVisible) return
        this.isVisible = isVisible
        showTrending()
    }

    private fun showTrending() {
        if (isVisible) postAction(SearchInputEvent(""))
    }

    override fun handleSearchActions(action: Any) {
        if (action is SearchModeEvent) {
            // The suggestions belong to the trending side: typing moves between them without a reset
            updateVisibility(action.mode != SearchMode.RESULT)
        } else if (action is KeywordEvent) {
            addHistory(SearchHistoryBean(action.keyword))
        }
    }


    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        postAction(SearchInputEvent(""))
        val observable = repo.loadHistories()
        subscribeObservableWithProvider(observable, this, {
            presenter.showHistory(it.historyList)
        }, {
            presenter.showHistory(arrayListOf())
        })

        subscribeObservableWithCrashAndProvider(presenter.positionClicks(), this, {
            val histories = repo.histories.historyList
            // -1 expands the full list; any other index reads the cached histories, and an
            // out-of-range index yields null so nothing is posted.
            if (it != -1) {
                histories.getOrNull(it)?.let { historyBean ->
                    postAction(SearchModeEvent(SearchMode.RESULT))
                    postAction(KeywordEvent(historyBean.word))
                }
            } else {
                presenter.showHistoryList(histories)
            }
        })

        subscribeObservableWithCrashAndProvider(presenter.deleteClicks(), this, {
            repo.clearHistories()
            presenter.showHistory(emptyList())
        })
    }
}
