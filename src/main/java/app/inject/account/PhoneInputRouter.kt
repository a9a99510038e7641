package app.inject.account

import app.core.controller.ComponentView
import com.lorvodex.login.phone.PhoneInputView

/**
 * The phone number page's view with its controller and component.
 */
class PhoneInputRouter(
    view: PhoneInputView,
    controller: PhoneInputInteractor,
    component: PhoneInputBuilder.PhoneInputComponent
) : ComponentView<PhoneInputView, PhoneInputInteractor, PhoneInputRouter, PhoneInputBuilder.PhoneInputComponent>(
    view, controller, component
)
