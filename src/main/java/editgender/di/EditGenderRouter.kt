/*
 * Ties the gender edit view, controller and component together, and on construction asks the
 * component to inject into the controller's ProfileUpdater instance.
 */
package editgender.di

import app.core.controller.ComponentView
import com.lorvodex.top.profile.edit.editgender.EditGenderView

class EditGenderRouter(
    view: EditGenderView,
    controller: EditGenderController,
    component: EditGenderBuilder.EditGenderComponent
) : ComponentView<EditGenderView, EditGenderController, EditGenderRouter, EditGenderBuilder.EditGenderComponent>(view, controller, component) {
    init {
        component.inject(controller.editUpdateInfoRepository)
    }

}
