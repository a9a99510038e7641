/*
 * Joins a recommendation row view to its RecommendController and the TrendingRecommendItemBuilder
 * item component, adding nothing to ComponentView.
 */
package app.search.recommend

import android.view.View
import app.core.controller.ComponentView
import app.search.recommend.TrendingRecommendItemBuilder.ItemComponent

class RecommendViewHolder(view: View, controller: RecommendController, component: ItemComponent) :
    ComponentView<View, RecommendController, RecommendViewHolder, ItemComponent>(view, controller, component)
