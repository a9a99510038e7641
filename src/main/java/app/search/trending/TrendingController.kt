package app.search.trending

import app.search.inject.SearchBasePresenter
import app.search.inject.SearchMode
import app.search.inject.SearchModeEvent

/**
 * The trending page (history and recommended words): shown again from its top.
 */
class TrendingController : SearchBasePresenter<TrendingInteractor, TrendingController, TrendingRouter>() {

    override fun handleSearchActions(action: Any) {
        if (action is SearchModeEvent && action.mode == SearchMode.TRENDING) {
            presenter.scrollToTop()
        }
    }
}
