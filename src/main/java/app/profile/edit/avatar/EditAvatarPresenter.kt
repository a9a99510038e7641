package app.profile.edit.avatar

import ui.binder.ComponentBinder

/**
 * Links the avatar row's binder, its controller and its component; the controller's updater gets
 * its service from the component.
 */
class EditAvatarPresenter(
    binder: ProfileBinder,
    controller: EditAvatarController,
    component: ProfileFeature.ProfileInjector
) : ComponentBinder<ProfileBinder, EditAvatarController, EditAvatarPresenter, ProfileFeature.ProfileInjector>(
    binder, controller, component
) {
    init {
        component.inject(controller.updater)
    }
}
