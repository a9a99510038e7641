package app.profile.edit

import ui.binder.ComponentBinder

/**
 * Links the text rows' binder, their controller and its component.
 */
class ProfileEditBuilder(
    binder: EditProfileItemBinder,
    controller: ProfileEditController,
    component: EditProfileBuilder.EditProfileComponent
) : ComponentBinder<EditProfileItemBinder, ProfileEditController, ProfileEditBuilder, EditProfileBuilder.EditProfileComponent>(
    binder, controller, component
)
