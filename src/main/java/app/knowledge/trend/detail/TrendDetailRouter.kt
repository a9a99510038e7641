/*
 * Connects the trend view, its controller and its builder component into one component, adding no
 * behavior of its own.
 */
package app.knowledge.trend.detail

import app.core.controller.ComponentView
import com.lorvodex.top.knowledge.item.trend.KnowledgeTrendView

class TrendDetailRouter(
    view: KnowledgeTrendView,
    controller: TrendDetailController,
    component: TrendItemBuilder.TrendComponent
) : ComponentView<KnowledgeTrendView, TrendDetailController, TrendDetailRouter, TrendItemBuilder.TrendComponent>(view, controller, component)
