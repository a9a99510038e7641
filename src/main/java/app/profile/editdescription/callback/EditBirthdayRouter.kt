/*
 * Holds the birthday view, controller and component, and on construction injects the controller's
 * ProfileUpdater, so that updater's dependencies are set before the router is used.
 */
package app.profile.editdescription.callback

import app.core.controller.ComponentView
import com.lorvodex.top.profile.edit.editbirthday.EditNewBirthdayView

class EditBirthdayRouter(
    view: EditNewBirthdayView, controller: EditBirthdayController, component: EditBirthdayBuilder.EditBirthdayComponent
) : ComponentView<
        EditNewBirthdayView,
        EditBirthdayController,
        EditBirthdayRouter,
        EditBirthdayBuilder.EditBirthdayComponent
        >(view, controller, component) {
    init {
        component.inject(controller.getProfileUpdater())
    }



}
