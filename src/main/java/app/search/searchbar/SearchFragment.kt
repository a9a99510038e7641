/*
 * Connects a search bar's presenter streams to posted search actions and reacts to incoming
 * actions by updating the presenter. On attach, bindStreams subscribes to each presenter stream
 * through lifecycle-bound helpers. Clicks and typed input become SearchModeEvent,
 * SearchInputEvent, KeywordEvent or BackAction values sent through postAction. handleSearchActions
 * changes the query, visibility and state in response. The isInResult flag, set by mode events, is
 * shared by action handling and input binding. The keyboard is shown on attach and hidden on
 * detach and on activity destroy.
 */
package app.search.searchbar

import android.os.Bundle
import app.keyboard.KeyboardUtils
import app.lifecycle.ActivityLifecycleSource.ActivityLifecycleEvent
import app.search.inject.BackAction
import app.search.inject.KeywordEvent
import app.search.inject.SearchBasePresenter
import app.search.inject.SearchInputEvent
import app.search.inject.SearchMode
import app.search.inject.SearchModeEvent
import app.search.inject.SearchStateEvent
import app.search.time.TimeTracker
import xy.utils.ext.subscribeObservableWithCrashActionAndProvider
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import xy.utils.ext.subscribeObservableWithCrash
import com.uber.autodispose.AutoDispose
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class SearchFragment : SearchBasePresenter<SearchPresenter, SearchFragment, SearchBarRouter>() {

    @field:[Named("show_keyboard_or_not") Inject]
    lateinit var showKeyboardOrNotSubject: Subject<Boolean>

    /**
     * True only while the last mode event was RESULT. Typed input is ignored while it is set, and
     * query changes then hide the keyboard and results.
     */
    private var isInResult = false

    override fun handleSearchActions(action: Any) {
        when (action) {
            is SearchInputEvent -> handleQueryChanged(action.content)
            is KeywordEvent -> handleQueryChanged(action.keyword)
            is SearchModeEvent -> {
                // Any mode other than RESULT clears the flag, which lets bindUserInput act on
                // typed input again.
                isInResult = action.mode == SearchMode.RESULT
                if (isInResult) {
                    presenter.setResultVisible(false)
                }

                // Entering auto-complete re-posts the presenter's current query as a
                // SearchInputEvent.
                if (action.mode == SearchMode.AUTO_COMPLETE) {
                    postAction(SearchInputEvent(presenter.query()))
                }

                if (action.mode == SearchMode.TRENDING) {
                    presenter.setTrendingVisible(true)
                }

            }
            is SearchStateEvent -> {
                presenter.setState(action.state)
            }
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        bindStreams()
        presenter.setKeyboardVisible(true)
    }

    override fun onDetach() {
        super.onDetach()
        presenter.unsubscribe()
        presenter.setKeyboardVisible(false)
    }

    override fun onLifecycleEvent(lifecycleEvent: ActivityLifecycleEvent) {
        when (lifecycleEvent) {
            ActivityLifecycleEvent.ON_DESTROY -> {
                presenter.setKeyboardVisible(false)
            }
            else -> {
            }
        }
    }

    private fun bindStreams() {
        bindBackClick()
        bindUserInput()
        bindResultClicks()
        bindTrendingClicks()
        bindBackAction()
        bindClearClicks()
        bindKeyboardVisibility()
        bindShowKeyboardRequests()
        bindSearchClicks()
    }

    private fun bindClearClicks() {
        // Clear clicks run the same startSearch as search clicks, so they post a search only when
        // the query is not blank.
        subscribeObservableWithCrashActionAndProvider(presenter.clearClicks(),
                this,
                ::startSearch)
    }

    private fun bindSearchClicks() {
        subscribeObservableWithCrashActionAndProvider(presenter.searchClicks(),
                this,
                ::startSearch)
    }

    private fun bindKeyboardVisibility() {
        subscribeObservableWithCrashAndProvider(presenter.keyboardVisibility(), this) {
            if (it) {
                val showResult = presenter.query().isNotBlank()
            }
            presenter.setKeyboardVisible(it)
        }
    }

    private fun bindShowKeyboardRequests() {
        // The subject is disposed with this component's lifecycle. True opens the search, and
        // false hides the soft keyboard for the host activity.
        showKeyboardOrNotSubject.`as`(AutoDispose.autoDisposable(this)).subscribeObservableWithCrash {
            if (it) {
                presenter.openSearch()
            }
            else {
                KeyboardUtils.hideKeyboard(activity)
            }
        }
    }

    private fun bindResultClicks() {
        subscribeObservableWithCrashAndProvider(presenter.resultClicks(),
                this) {
            this.presenter.setTrendingVisible(true)
            this.presenter.setResultVisible(true) }
    }

    private fun bindTrendingClicks() {
        subscribeObservableWithCrashAndProvider(presenter.trendingClicks(),
                this) {
            presenter.clearSearchInput()
            postAction(SearchModeEvent(SearchMode.TRENDING))
        }
    }

    private fun bindBackAction() {
        // Each back-button click is mapped to a new BackAction and posted.
        subscribeObservableWithCrashAndProvider(presenter.backBtnClicks().map { BackAction() },
                this,
                ::postAction)
    }

    private fun bindUserInput() {
        // Input emitted during the first 100 ms is ignored.
        subscribeObservableWithCrashAndProvider(presenter.userInput()
                .skip(100, TimeUnit.MILLISECONDS),
                this) {
            // While results are shown, input is dropped. Otherwise typing "ab" posts
            // SearchModeEvent(TRENDING) and then SearchInputEvent("ab"), so the mode is switched
            // before the text.
            if (isInResult) return@subscribeObservableWithCrashAndProvider
            postAction(SearchModeEvent(SearchMode.TRENDING))
            postAction(SearchInputEvent(it.toString()))
        }
    }

    /**
     * Errors from this stream are passed to TimeTracker::e.
     */
    private fun bindBackClick(): Disposable =
            subscribeObservableWithProvider(presenter.backClicks(),
                    this,
                    {
                        presenter.openSearch()
                    },
                    TimeTracker::e)


    private fun handleQueryChanged(content: String) {
        // If the query is "cat" and the content is "cat", nothing happens. If both are blank, the
        // result-mode branch below still runs.
        if (presenter.query() == content && content.isNotBlank()) return
        if (presenter.query() != content) {
            presenter.setQuery(content)
        }
        if (isInResult) {
            presenter.setKeyboardVisible(false)
            presenter.setResultVisible(false)
        }
    }

    /**
     * A blank query such as "  " posts nothing. Otherwise the RESULT mode is posted before the
     * keyword.
     */
    private fun startSearch() {
        val query = presenter.query()
        if (query.isNotBlank()) {
            postAction(SearchModeEvent(SearchMode.RESULT))
            postAction(KeywordEvent(query))
        }
    }
}
