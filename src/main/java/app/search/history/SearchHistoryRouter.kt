/*
 * Passes the view, interactor and component unchanged to ComponentView, which ties this history
 * screen's router to them.
 */
package app.search.history

import app.core.controller.ComponentView
import com.telnono.search.trending.history.SearchHistoryView

class SearchHistoryRouter(
    view: SearchHistoryView,
    controller: SearchHistoryInteractor,
    component: SearchHistoryBuilder.Component
) :
    ComponentView<SearchHistoryView, SearchHistoryInteractor, SearchHistoryRouter, SearchHistoryBuilder.Component>(
        view,
        controller,
        component
    )
