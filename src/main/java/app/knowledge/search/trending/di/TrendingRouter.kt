/*
 * Joins the trending view, SearchTrendingPresenter and SearchTrendingComponent through
 * ComponentView, and adds no routing logic of its own.
 */
package app.knowledge.search.trending.di

import app.core.controller.ComponentView
import com.lorvodex.top.knowledge.search.trending.KnowledgeSearchTrendingView

class TrendingRouter(
    view: KnowledgeSearchTrendingView,
    controller: SearchTrendingPresenter,
    component: SearchTrendingBuilder.SearchTrendingComponent
) : ComponentView<KnowledgeSearchTrendingView, SearchTrendingPresenter, TrendingRouter, SearchTrendingBuilder.SearchTrendingComponent>(
    view, controller, component
)
