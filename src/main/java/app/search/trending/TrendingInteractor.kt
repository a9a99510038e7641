/*
 * Exposes the trending view's scroll reset, which moves it back to its top-left corner.
 */
package app.search.trending

import app.core.controller.ViewWrapper
import com.telnono.search.trending.SearchTrendingView

class TrendingInteractor(view: SearchTrendingView) : ViewWrapper<SearchTrendingView>(view) {

    fun scrollToTop() = view.scrollTo(0, 0)
}
