/*
 * Binds SignoffSmsView, SmsLoginController and SignoffSmsComponent by passing them to
 * ComponentView, adding no behavior of its own.
 */
package signoff.sms

import app.core.controller.ComponentView
import signoff.sms.SignoffSmsBuilder.SignoffSmsComponent
import com.lorvodex.top.signoff.sms.SignoffSmsView

class SmsLoginRouter(
    view: SignoffSmsView,
    controller: SmsLoginController,
    component: SignoffSmsComponent
) : ComponentView<SignoffSmsView, SmsLoginController, SmsLoginRouter, SignoffSmsComponent>(view, controller, component)
