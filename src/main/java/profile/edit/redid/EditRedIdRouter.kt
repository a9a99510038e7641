/*
 * Builds the router for the red id screen from its view, controller and component, and on
 * construction passes the controller's ProfileUpdater to the component's inject method.
 */
package profile.edit.redid

import com.lorvodex.top.profile.edit.editredid.EditNewRedIdView
import app.core.controller.ComponentView

class EditRedIdRouter(
    view: EditNewRedIdView,
    controller: EditRedIdController,
    component: EditNewRedIdBuilder.EditNewRedIdComponent) : ComponentView<EditNewRedIdView, EditRedIdController, EditRedIdRouter, EditNewRedIdBuilder.EditNewRedIdComponent>(view = view, controller = controller, component = component) {

    init {
        component.inject(controller.editUpdateInfoRepository)
    }

}
