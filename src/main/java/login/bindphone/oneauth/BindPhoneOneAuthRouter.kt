/*
 * Router that holds the screen's view, controller and Dagger component together, passing all three
 * unchanged to ComponentView and adding nothing of its own.
 */
package login.bindphone.oneauth

import app.core.controller.ComponentView
import com.lorvodex.login.bind.oneauth.BindPhoneOneAuthView

class BindPhoneOneAuthRouter(view: BindPhoneOneAuthView,
                             controller: BindPhoneOneAuthController,
                             component: BindPhoneOneAuthBuilder.BindPhoneOneAuthComponent) : ComponentView<BindPhoneOneAuthView, BindPhoneOneAuthController, BindPhoneOneAuthRouter, BindPhoneOneAuthBuilder.BindPhoneOneAuthComponent>(view,
        controller, component)
