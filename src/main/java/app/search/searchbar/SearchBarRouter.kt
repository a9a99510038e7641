/*
 * Ties the search bar view, its SearchFragment controller and the bar's component together.
 */
package app.search.searchbar

import app.core.controller.ComponentView
import com.telnono.search.searchbar.SearchBarView

class SearchBarRouter(view: SearchBarView, controller: SearchFragment, component: SearchBarBuilder.Component) :
    ComponentView<SearchBarView, SearchFragment, SearchBarRouter, SearchBarBuilder.Component>(view, controller, component)
