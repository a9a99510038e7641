/*
 * Joins the edit-name view, controller and component. On construction it injects the component
 * into the controller's repository, which must already be set by then.
 */
package app.profile.editname

import app.core.controller.ComponentView
import com.lorvodex.top.profile.edit.editnickname.EditNewNameView

class EditNameRouter(
    view: EditNewNameView,
    controller: EditNameController,
    component: EditNewNameBuilder.EditNewNameComponent
) :
    ComponentView<EditNewNameView, EditNameController, EditNameRouter, EditNewNameBuilder.EditNewNameComponent>(
        view,
        controller,
        component
    ) {

    init {
        component.inject(controller.editUpdateInfoRepository)
    }
}
