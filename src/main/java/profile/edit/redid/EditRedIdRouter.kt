package profile.edit.redid

import com.lorvodex.top.profile.edit.editredid.EditNewRedIdView
import app.core.controller.ComponentView

class EditRedIdRouter(
    view: EditNewRedIdView,
    controller: EditRedIdController,
    component: EditNewRedIdCompent) : ComponentView<EditNewRedIdView, EditRedIdController, EditRedIdRouter, EditNewRedIdCompent>(view = view, controller = controller, component = component) {

    init {
        // Hands the controller's repository to the component during router construction.
        component.inject(controller.editUpdateInfoRepository)
    }

}
