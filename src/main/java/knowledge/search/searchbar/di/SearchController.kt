/*
 * Drives a search bar page by turning the presenter's UI streams (typing, focus, submit, start,
 * back, trending and keyboard events) into actions sent through postAction, and by updating the
 * presenter when actions arrive in handleSearchActions. The two sides share the isInResult flag,
 * which only a ShowResultTabAction changes. While the result tab is shown, typed input posts
 * nothing and keyword changes hide the keyboard and result view. Every binding is made once in
 * onAttach; the presenter's keyboard state is switched on there and off again at detach or
 * activity destroy.
 */
package knowledge.search.searchbar.di

import android.os.Bundle
import app.keyboard.KeyboardUtils
import app.knowledge.page2.ActionPage
import app.lifecycle.ActivityLifecycleSource
import app.log2.AppLog
import app.search.tracker.SearchTracker2
import com.uber.autodispose.AutoDispose
import javax.inject.Inject
import javax.inject.Named
import knowledge.search.bean.SearchInfo
import knowledge.search.meta.SearchResultMarker
import knowledge.search.meta.PageType
import knowledge.search.meta.ResultAction
import knowledge.search.meta.SearchQueryAction
import knowledge.search.meta.ShowResultTabAction
import knowledge.search.meta.VisibilityAction
import io.reactivex.subjects.Subject
import io.reactivex.disposables.Disposable
import xy.utils.ext.subscribeObservableWithCrash
import xy.utils.ext.subscribeObservableWithCrashActionAndProvider
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import java.util.concurrent.TimeUnit

class SearchController : ActionPage<SearchBarPresenter, SearchController, KnowledgeSearchBarRouter>() {

    /**
     * Becomes true only when a ShowResultTabAction for PageType.RESULT arrives; any other tab type
     * sets it back to false.
     */
    private var isInResult = false

    @Inject
    @Named("show_keyboard_or_not")
    lateinit var showKeyboardOrNotSubject: Subject<Boolean>

    @Inject
    lateinit var searchInfoBean: SearchInfo

    /**
     * Set true on search focus and otherwise mirrors the last value from showKeyboardOrNotSubject,
     * so focus is tracked only when this is false.
     */
    private var isKeyboardVisible = false

    private val tracker = SearchTracker2()

    private fun bindBackButton() {
        // A back click is handled by posting a SearchResultMarker action, not locally.
        presenter.backBtnClicks().map { SearchResultMarker() }.subscribeObservableWithCrashAndProvider(this) { postAction(it) }
    }

    private fun bindTrendingClicks() {
        presenter.trendingClicks().subscribeObservableWithCrashAndProvider(this) {
            // Trending is reset before the tab switch is posted.
            presenter.resetTrending()
            postAction(ShowResultTabAction(PageType.TRENDING))
        }
    }

    private fun bindEvents() {
        bindClearInput()
        bindUserInput()
        bindSearchFocus()
        bindTrendingClicks()
        bindBackButton()
        bindSearchSubmit()
        bindKeyboardState()
        bindKeyboardVisibility()
        bindSearchStart()
    }

    private fun bindSearchFocus() {
        presenter.searchFocus().subscribeObservableWithCrashAndProvider(this) {
            presenter.setTrendingVisible(true)
            presenter.setResultVisible(true)
            if (!isKeyboardVisible) {
                tracker.trackSearchFocus()
            }
            isKeyboardVisible = true
        }
    }

    private fun bindKeyboardState() {
        presenter.keyboardState().subscribeObservableWithCrashAndProvider(this) {
            if (it) {
                val keywordVisible = presenter.getKeyword().isNotBlank()
            }
            // The presenter follows every emitted keyboard state, true or false.
            presenter.setKeyboardState(it)
        }
    }

    private fun bindKeyboardVisibility() {
        // Unlike the other bindings, this one scopes itself with AutoDispose on the page: true
        // refreshes the presenter, false hides the soft keyboard for the activity.
        showKeyboardOrNotSubject.`as`(AutoDispose.autoDisposable(this)).subscribeObservableWithCrash {
            isKeyboardVisible = it
            if (it) {
                presenter.refresh()
            } else {
                KeyboardUtils.hideKeyboard(activity)
            }
        }
    }

    private fun bindSearchStart() {
        // Start and submit both call startSearch, which reads the keyword from the presenter when
        // the event arrives and ignores the event's value.
        presenter.searchStartEvents().subscribeObservableWithCrashActionAndProvider(this, this::startSearch)
    }

    private fun bindSearchSubmit() {
        presenter.searchSubmitEvents().subscribeObservableWithCrashActionAndProvider(this, this::startSearch)
    }

    private fun bindUserInput() {
        // skip drops every emission in the first 100 ms after binding in onAttach, so those early
        // values never post a query.
        presenter.userInput()
                .skip(100, TimeUnit.MILLISECONDS)
                .subscribeObservableWithCrashAndProvider(this) {

                    // While the result tab is shown, typing posts neither a tab switch nor a
                    // query.
                    if (isInResult) {
                        return@subscribeObservableWithCrashAndProvider
                    }

                    // The trending tab switch is posted first, then the typed text as a query.
                    postAction(ShowResultTabAction(PageType.TRENDING))

                    postAction(SearchQueryAction(it.toString()))
                }

    }

    private fun startSearch() {
        presenter.getKeyword().let {
            // Tracking happens even for a blank keyword; a keyword such as "  " then stops here
            // and posts no tab switch or result.
            tracker.trackSearch(it)
            if (it.isBlank()) {
                return
            }
            postAction(ShowResultTabAction(PageType.RESULT))
            postAction(ResultAction(it))
        }
    }

    /**
     * Errors on this stream are logged under "searchController"; bindEvents does not keep the
     * returned Disposable.
     */
    private fun bindClearInput(): Disposable {
        return presenter.clearInputEvents()
                .subscribeObservableWithProvider(this,
                        {
                            presenter.refresh()
                        },
                        {
                            AppLog.errorAppThrowable("searchController", it)
                        })

    }

    private fun handleKeyword(content: String) {
        // Only a non-blank keyword equal to the current one returns early. A blank one continues:
        // with keyword "" and content "", setKeyword is skipped, but in the result tab the
        // keyboard and result view are still hidden.
        if (presenter.getKeyword() == content && content.isNotBlank()) {
            return
        }

        if (presenter.getKeyword() != content) {
            presenter.setKeyword(content)
        }

        // In the result tab, a new keyword closes the keyboard state and hides the result view.
        if (isInResult) {
            presenter.setKeyboardState(false)
            presenter.setResultVisible(false)
        }
    }


    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // All bindings exist before the initial keyboard state and the visibility taken from the
        // injected keyword are pushed to the presenter.
        bindEvents()
        presenter.setKeyboardState(true)
        presenter.setVisible(searchInfoBean.keyword)

    }

    override fun onLifecycleEvent(lifecycleEvent: ActivityLifecycleSource.ActivityLifecycleEvent) {
        when (lifecycleEvent) {
            // ON_DESTROY is the only event handled, and it closes the keyboard state just as
            // onDetach does.
            ActivityLifecycleSource.ActivityLifecycleEvent.ON_DESTROY -> presenter.setKeyboardState(false)
            else -> {
            }
        }
    }

    override fun handleSearchActions(action: Any) {
        if (action is SearchQueryAction) {
            handleKeyword(action.keyword)
        } else if (action is ResultAction) {
            handleKeyword(action.keyword)
        } else if (action is ShowResultTabAction) {
            // Any tab type other than RESULT clears the flag, so typing posts queries again.
            isInResult = action.pageType == PageType.RESULT

            if (isInResult) {
                presenter.setResultVisible(false)
            }

            if (action.pageType == PageType.AUTO_COMPLETE) {
                // The current keyword is posted again as a query; it comes back here into
                // handleKeyword, which returns early when that keyword is non-blank.
                postAction(SearchQueryAction(presenter.getKeyword()))
            }

            if (action.pageType == PageType.TRENDING) {
                presenter.setTrendingVisible(true)
            }
        } else if (action is VisibilityAction) {
            presenter.setVisible(action.visible)
        }
    }

    override fun onDetach() {
        super.onDetach()
        presenter.setKeyboardState(false)
    }


}
