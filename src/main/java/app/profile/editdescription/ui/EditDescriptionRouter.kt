/*
 * Binds the description view, controller and component, and passes the controller's injected
 * ProfileUpdater into the component; that lateinit property must already be set when this router
 * is constructed.
 */
package app.profile.editdescription.ui

import app.core.controller.ComponentView
import com.lorvodex.top.profile.edit.editdescription.EditDescriptionView

class EditDescriptionRouter(
    view: EditDescriptionView,
    controller: EditDescriptionController,
    component: EditDescriptionBuilder.EditDescriptionComponent
) : ComponentView<EditDescriptionView, EditDescriptionController, EditDescriptionRouter, EditDescriptionBuilder.EditDescriptionComponent>(
    view,
    controller,
    component
) {

    init {
        component.inject(controller.editUpdateInfoRepository)
    }
}
