/*
 * Ties the view, controller and component together and, during construction, injects the
 * component's bindings into the controller's repository, so the repository is ready before build
 * returns the router.
 */
package app.profile.editlocation.di

import app.core.controller.ComponentView
import com.lorvodex.top.profile.edit.editlocation.EditLocationView

class EditLocationRouter(
    view: EditLocationView,
    controller: EditLocationController,
    component: EditLocationBuilder.EditLocationComponent
) : ComponentView<EditLocationView, EditLocationController, EditLocationRouter, EditLocationBuilder.EditLocationComponent>(view, controller, component) {
    init {
        component.inject(controller.editUpdateInfoRepository)
    }
}
