/*
 * Drives the search screen's page navigation and time-on-page tracking. A stack of page types,
 * seeded with TRENDING on attach, records movement between trending, auto-complete and result
 * pages. Search actions push pages, while the back key and result markers pop them. Each change
 * shows the matching view through the router and posts the new top page. Activity resume and pause
 * events start and stop the page timer, and hide-keyboard requests from the presenter are
 * forwarded as false into the shared show-keyboard subject.
 */
package app.knowledge.page2

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import app.search.tracker.SearchTracker2
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.subjects.Subject
import java.util.Stack
import javax.inject.Inject
import javax.inject.Named
import knowledge.search.meta.PageType
import knowledge.search.meta.PageTypeEvent
import knowledge.search.meta.ResultAction
import knowledge.search.meta.SearchResultMarker
import knowledge.search.meta.ShowResultTabAction
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class SearchInteractor : ActionPage<SearchBackgroundPresenter, SearchInteractor, KnowledgeSearchRouter>() {
    /**
     * TRENDING stays at the bottom: onAttach seeds it, a TRENDING push clears the stack first, and
     * back on TRENDING finishes the activity instead of popping it.
     */
    private val backStack = Stack<PageType>()
    /**
     * Holds the resume timestamp while the page is visible, briefly holds the elapsed duration
     * inside stopTracking, and is 0 otherwise.
     */
    private var pageStartTime = 0L
    private val tracker = SearchTracker2()

    @Inject
    @field:Named("show_keyboard_or_not")
    lateinit var showKeyboardOrNotSubject: Subject<Boolean>

    private fun startTracking() {
        tracker.trackPageStart()
        pageStartTime = System.currentTimeMillis()
    }

    private fun stopTracking() {
        // The field is reused for the duration: a resume at 1000 and a pause at 4000 report 3000
        // ms, then the field resets to 0.
        pageStartTime = System.currentTimeMillis() - pageStartTime
        tracker.trackPageEnd(pageStartTime)
        pageStartTime = 0
    }

    private fun pushPage(pageType: PageType) {
        // Re-selecting the current page does nothing, which avoids duplicate entries and redundant
        // refreshes.
        if (pageType == backStack.peek()) return
        when (pageType) {
            PageType.TRENDING -> {
                backStack.clear()
                backStack.push(pageType)
            }
            PageType.AUTO_COMPLETE -> {
                backStack.push(pageType)
            }
            PageType.RESULT -> {
                // Drops any auto-complete on top and any earlier result, so only one RESULT sits
                // above TRENDING. For example, [TRENDING, RESULT, AUTO_COMPLETE] pops to
                // [TRENDING] and then becomes [TRENDING, RESULT].
                while (backStack.peek() == PageType.AUTO_COMPLETE || backStack.contains(PageType.RESULT))
                    backStack.pop()
                backStack.push(pageType)
            }
        }
        refreshPage()
    }

    private fun refreshPage() {
        when (backStack.peek()) {
            PageType.TRENDING -> linker?.showTrendingView()
            PageType.AUTO_COMPLETE -> linker?.onSearchCleared()
            PageType.RESULT -> {
                linker?.showResultView()
            }
        }
        // Only the trending page counts as the root page for the activity; auto-complete and
        // result pages are sub-pages (HostActivity has no root/sub-page hooks: back is handled here).
        postAction(PageTypeEvent(backStack.peek()))
    }

    /**
     * Back on the trending root closes the activity. Every path returns true, so the back key is
     * always consumed here.
     */
    private fun handleBackPress(): Boolean {
        if (backStack.isEmpty() || backStack.peek() == PageType.TRENDING) {
            activity.finish()
            return true
        }
        backStack.pop()
        // This is reached only if the pop emptied the stack; otherwise the new top page is shown.
        if (backStack.isEmpty()) {
            activity.finish()
            return true
        }
        refreshPage()
        return true
    }


    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        backStack.push(PageType.TRENDING)
        refreshPage()
        observeHideKeyboard()

        observeActivityLifecycle()
        presenter.startBackgroundFade()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * ON_RESUME starts the timer and ON_PAUSE reports the elapsed time, so each resume-to-pause
     * span is tracked separately. All other events are ignored.
     */
    private fun observeActivityLifecycle() {
        val lifecycleObserver = activity
            .lifecycle()
            .observeOn(AndroidSchedulers.mainThread())
        subscribeObservableWithCrashAndProvider(lifecycleObserver, this, {
            when (it) {
                Lifecycle.Event.ON_RESUME -> {
                    startTracking()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    stopTracking()
                }
                else -> {
                }
            }
        })
    }

    /**
     * Each hide request becomes false in the named subject, and AutoDispose ends the subscription
     * with this interactor's scope. Because a Subject is passed as the observer, completion or
     * error from the presenter's source is forwarded to it as well.
     */
    private fun observeHideKeyboard() {
        presenter
            .getHideKeyboardSubject()
            .map(AlwaysFalseMapper)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(showKeyboardOrNotSubject)
    }

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key never reaches super, since handleBackPress returns true on every path.
        if (keyCode == KeyEvent.KEYCODE_BACK) return handleBackPress()
        return super.handleKeyEvent(keyCode, event)
    }

    /**
     * A SearchResultMarker acts like a back press, and any ResultAction opens the result page.
     */
    override fun handleSearchActions(action: Any) {
        when (action) {
            is ShowResultTabAction -> {
                pushPage(action.pageType)
            }
            is SearchResultMarker -> {
                handleBackPress()
            }
            is ResultAction -> {
                pushPage(PageType.RESULT)
            }
        }

    }

    /**
     * Discards the Unit payload of hide-keyboard events and turns each one into a request to hide.
     */
    object AlwaysFalseMapper : Function<Unit, Boolean> {
        override fun apply(t: Unit): Boolean {
            return false
        }
    }

}
