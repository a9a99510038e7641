/*
 * Holds together the bind-phone view, controller and Dagger component that
 * BindPhoneBuilder.buildRouter creates, adding nothing to its base.
 */
package app.login.bindphone

import app.core.controller.ComponentView
import com.lorvodex.login.bind.phone.BindPhoneView

class BindPhoneRouter(
    view: BindPhoneView,
    interactor: BindPhoneController,
    component: BindPhoneBuilder.BindPhoneComponent
) : ComponentView<BindPhoneView, BindPhoneController, BindPhoneRouter, BindPhoneBuilder.BindPhoneComponent>(
    view,
    interactor,
    component
) {
}
