package app.guide.di

import app.core.controller.ComponentView
import com.telnono.index.guide.IndexGuideView

/**
 * The guide overlay's view with its controller and component.
 */
class GuideHolder(
    view: IndexGuideView,
    controller: GuideController,
    component: GuideBuilder.GuideComponent
) : ComponentView<IndexGuideView, GuideController, GuideHolder, GuideBuilder.GuideComponent>(view, controller, component)
