package app.search.di

import android.os.Bundle
import app.search.inject.BackAction
import app.search.inject.SearchBasePresenter
import app.search.inject.SearchInputEvent
import app.search.inject.SearchMode
import app.search.inject.SearchModeEvent
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Named
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The search page: shows trending, suggestions or results by the page's mode, and leaves the
 * results or the page on back.
 */
class SearchController : SearchBasePresenter<SearchBackgroundAnimator, SearchController, SearchRouter>() {

    @field:[Inject Named("show_keyboard_or_not")]
    lateinit var showKeyboardOrNotSubject: Subject<Boolean>

    private var mode = SearchMode.TRENDING

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.startBackgroundFade()
        linker?.showTrending()
        presenter.hideKeyboardSubject().subscribeObservableWithCrashAndProvider(this) {
            showKeyboardOrNotSubject.onNext(false)
        }
    }

    override fun handleSearchActions(action: Any) {
        when (action) {
            is SearchModeEvent -> showMode(action.mode)
            // Typing leaves trending for the suggestions; an emptied input goes back. The mode is
            // set before it is posted, so the input the search bar replays for it changes nothing.
            is SearchInputEvent -> when {
                mode == SearchMode.TRENDING && action.content.isNotBlank() -> switchTo(SearchMode.AUTO_COMPLETE)
                mode == SearchMode.AUTO_COMPLETE && action.content.isBlank() -> switchTo(SearchMode.TRENDING)
            }
            is BackAction -> if (mode == SearchMode.TRENDING) activity.finish()
            else postAction(SearchModeEvent(SearchMode.TRENDING))
        }
    }

    private fun switchTo(newMode: SearchMode) {
        showMode(newMode)
        postAction(SearchModeEvent(newMode))
    }

    private fun showMode(newMode: SearchMode) {
        mode = newMode
        when (newMode) {
            SearchMode.TRENDING -> linker?.showTrending()
            SearchMode.AUTO_COMPLETE -> linker?.showSuggest()
            SearchMode.RESULT -> {
                showKeyboardOrNotSubject.onNext(false)
                linker?.showResult()
            }
        }
    }
}
