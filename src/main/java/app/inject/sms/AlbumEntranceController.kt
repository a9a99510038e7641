package app.inject.sms

import app.core.controller.ComponentView

/**
 * The one-click login page's view with its controller and component.
 */
class AlbumEntranceController(
    view: OneAuthLoginView,
    controller: OneAuthLoginController,
    component: OneAuthLoginBuilder.OneAuthLoginComponent
) : ComponentView<OneAuthLoginView, OneAuthLoginController, AlbumEntranceController, OneAuthLoginBuilder.OneAuthLoginComponent>(
    view, controller, component
)
