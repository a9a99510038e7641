/*
 * Attaches the trending-recommendation list: its own component serves as the item dependency for
 * the binder, whose adapter is registered for SearchHint items.
 */
package app.search.trending.recommend

import app.core.controller.ComponentView
import app.search.model.SearchHint
import app.search.recommend.TrendingRecommendBuilder as RecommendBuilder
import com.telnono.search.trending.recommend.TrendingRecommendView

class TrendingRecommendRouter constructor(
    view: TrendingRecommendView,
    controller: TrendingRecommendController,
    component: TrendingRecommendBuilder.Component,
) : ComponentView<TrendingRecommendView, TrendingRecommendController, TrendingRecommendRouter, TrendingRecommendBuilder.Component>(view, controller, component) {

    override fun onAttach() {
        // The base attach runs first, so controller and component are ready before the adapter is
        // built.
        super.onAttach()
        // Each item linker created by the binder is attached as a child of this router
        val cellAdapter = RecommendBuilder(component).createAdapter { addChild(it) }
        // Registration is keyed by class, so every SearchHint entry renders through this cell
        // adapter.
        controller.adapter.register(SearchHint::class.java, cellAdapter)
    }
}
