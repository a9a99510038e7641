package capa.top.feat.template.di

import app.core.controller.ComponentView
import com.lorvodex.capa.top.feat.template.CapaVideoTemplateView

class VideoTemplateRouter(view: CapaVideoTemplateView,
                          controller: VideoTemplateController,
                          component: VideoTemplateBuilder.VideoTemplateComponent)
    : ComponentView<CapaVideoTemplateView, VideoTemplateController,
        VideoTemplateRouter, VideoTemplateBuilder.VideoTemplateComponent>
(view, controller, component) {

    /**
     * This runs after the superclass constructor, so every object the presenter receives comes
     * from this router's own component.
     */
    init {
        // The presenter gets its dependencies as soon as the router is created.
        component.inject(controller.presenter)
    }

}
