/*
 * Bundles the phone sign-off view, its controller and their Dagger component, handing all three
 * unchanged to the ComponentView base.
 */
package phone

import app.core.controller.ComponentView
import phone.SignoffPhoneBuilder.SignoffPhoneComponent
import com.lorvodex.top.signoff.phone.SignoffPhoneView

class SignoffPhoneRouter(
    view: SignoffPhoneView,
    controller: SignoffPhoneController,
    component: SignoffPhoneComponent
) : ComponentView<SignoffPhoneView, SignoffPhoneController, SignoffPhoneRouter, SignoffPhoneComponent>(
    view,
    controller,
    component
)
