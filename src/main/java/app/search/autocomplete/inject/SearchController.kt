/*
 * Runs the autocomplete suggestion panel. Search-input events fetch suggestions from the loader
 * and replace the items in the shared adapter, and mode events set whether the panel is visible.
 * Clicks on items either open a profile page or switch to result mode with the item's keyword.
 * onAttach binds the injected adapter to the list and starts listening for those clicks.
 */
package app.search.autocomplete.inject

import android.os.Bundle
import app.search.model.AutoCompleteItem
import app.search.inject.KeywordEvent
import app.search.inject.SearchInputEvent
import app.search.inject.SearchMode
import app.search.inject.SearchModeEvent
import app.search.inject.SearchBasePresenter
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.ProfilePage
import com.lorvodex.top.router.pages.toBundle
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

class SearchController : SearchBasePresenter<SearchListPresenter, SearchController, SearchLinker>() {

    @Inject
    lateinit var repo: SuggestionLoader

    @Inject
    lateinit var autoCompleteItemClicksSubject: PublishSubject<Pair<Int, AutoCompleteItem>>

    @Inject
    lateinit var adapter: MultiTypeAdapter

    private fun search(userInput: String) {
        // While the panel is hidden, input is ignored, so text typed in another mode sends no
        // request.
        if (!isVisible) {
            return
        }
        // Blank input such as "  " clears the list without querying the loader.
        if (userInput.isBlank()) {
            updateData(listOf())
            return
        }
        repo.fetchSuggestions(userInput)
            .subscribeObservableWithProvider(this, {
                updateData(it)
            }, {
                updateData(listOf())
            })
    }

    /**
     * Replaces every item and redraws the whole list, with no diffing between old and new data.
     */
    private fun updateData(data: List<Any>) {
        adapter.items = data
        adapter.notifyDataSetChanged()
    }

    private fun setPanelVisible(visible: Boolean) {
        if (isVisible == visible) {
            return
        }
        isVisible = visible
    }

    override fun handleSearchActions(action: Any) {
        when (action) {
            is SearchModeEvent -> {
                // Any mode other than AUTO_COMPLETE hides the panel; RESULT, for example, sets
                // visible to false.
                val visible = action.mode == SearchMode.AUTO_COMPLETE
                setPanelVisible(visible)
            }
            is SearchInputEvent -> search(action.content)
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        presenter.bindAdapter(adapter)

        autoCompleteItemClicksSubject
            .subscribeObservableWithCrashAndProvider(this) {
                // The position in the click pair is not used here; only the item decides the
                // outcome.
                val (pos, item) = it
                val type = item.type
                when (type) {
                    "user_detail" -> {
                        // A "user_detail" item opens that user's profile through the router and
                        // does not change the search mode.
                        val scheme = ProfilePage(item.user.id)
                        Routers.build(scheme.url)
                            .with(scheme.toBundle())
                            .open(activity)
                    }
                    else -> {
                        // The mode switch is posted before the keyword event, so RESULT mode is
                        // set first.
                        postAction(SearchModeEvent(SearchMode.RESULT))
                        postAction(KeywordEvent(item.keyword))
                    }
                }
            }
    }
}
