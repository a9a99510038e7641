/*
 * Switches the search container between trending, suggestion and result screens, and attaches the
 * search bar once when this router attaches. Each screen's router is built lazily the first time
 * that screen is shown, and it is added as a child at that point. On every switch the container is
 * cleared and the chosen screen's view is added back. After any show call, exactly one screen view
 * sits in the container, while every router built so far stays attached.
 */
package app.search.di

import android.widget.FrameLayout
import app.core.controller.ComponentView
import app.search.searchbar.SearchBarBuilder
import app.search.trending.TrendingBuilder
import app.search.trending.TrendingRouter
import com.lorvodex.top.R
import com.lorvodex.top.search.SearchView
import app.search.autocomplete.inject.SearchLinker
import app.search.autocomplete.inject.SuggestBuilder
import search.result.di.SearchResultBuilder
import search.result.di.SearchResultRouter

class SearchRouter(view: SearchView, controller: SearchController, component: SearchBuilder.SearchComponent) :
    ComponentView<SearchView, SearchController, SearchRouter, SearchBuilder.SearchComponent>(
        view,
        controller,
        component
    ) {
    override fun onAttach() {
        super.onAttach()

        // Index 0 puts the search bar ahead of the view's other children, so it is not placed
        // after the container content.
        val searchBarRouter = SearchBarBuilder(component).buildRouter(view)
        view.addView(searchBarRouter.view, 0)
        addChild(searchBarRouter)
    }

    // Child routers are built on first use and attached to this router.
    private val trendingLinker: TrendingRouter by lazy {
        val trendingBuilder = TrendingBuilder(component)
        val searchContainerView: FrameLayout = view.findViewById(R.id.searchContainer)
        trendingBuilder.buildRouter(searchContainerView).also {
            addChild(it)
        }
    }

    private val resultLinker: SearchResultRouter by lazy {
        val searchResultBuilder = SearchResultBuilder(component)
        val searchContainerView: FrameLayout = view.findViewById(R.id.searchContainer)
        searchResultBuilder.build(searchContainerView).also {
            addChild(it)
        }
    }

    /**
     * The suggestions while typing, built on first use like trending.
     */
    private val suggestLinker: SearchLinker by lazy {
        val searchContainerView: FrameLayout = view.findViewById(R.id.searchContainer)
        SuggestBuilder(component).createRouter(searchContainerView).also {
            addChild(it)
        }
    }

    fun showResult() {
        // Clearing first stops the previous screen's view from remaining under the new one. The
        // previous screen's router stays a child, so showing it again re-adds the same view.
        view.findViewById<FrameLayout>(R.id.searchContainer).removeAllViews()
        view.findViewById<FrameLayout>(R.id.searchContainer)
            .addView(resultLinker.view)
    }

    fun showSuggest() {
        view.findViewById<FrameLayout>(R.id.searchContainer).removeAllViews()
        view.findViewById<FrameLayout>(R.id.searchContainer)
            .addView(suggestLinker.view)
    }

    fun showTrending() {
        view.findViewById<FrameLayout>(R.id.searchContainer).removeAllViews()
        view.findViewById<FrameLayout>(R.id.searchContainer)
            .addView(trendingLinker.view)
    }

    fun onDetach3() {
    }
}
