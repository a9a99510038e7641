/*
 * Holds the guide screen's view, controller and component together.
 */
package capa.videocover.edit.guide

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videocover.edit.module.guide.EditGuideView

class EditGuideRouter(
    view: EditGuideView,
    controller: EditGuideController,
    component: EditGuideBuilder.EditGuideComponent
) : ComponentView<EditGuideView, EditGuideController, EditGuideRouter, EditGuideBuilder.EditGuideComponent>(
    view,
    controller,
    component
) {

    init {
        // Injection runs during construction, so the presenter's fields are filled before the
        // router is handed back.
        component.inject(controller.presenter)
    }
}
