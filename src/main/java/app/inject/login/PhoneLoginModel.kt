package app.inject.login

import app.core.controller.ComponentView
import com.lorvodex.login.sms.LoginSendSmsCodeView

/**
 * The SMS code page's view with its controller and component.
 */
class PhoneLoginModel(
    view: LoginSendSmsCodeView,
    controller: PhoneLoginController,
    component: SendSmsCodeBuilder.SendSmsCodeComponent
) : ComponentView<LoginSendSmsCodeView, PhoneLoginController, PhoneLoginModel, SendSmsCodeBuilder.SendSmsCodeComponent>(
    view, controller, component
)
