/*
 * Ties the info screen's view, controller and Dagger component together in one router by passing
 * all three unchanged to ComponentView.
 */
package app.signoff.info

import app.core.controller.ComponentView
import com.lorvodex.top.signoff.info.SignoffInfoView

class SignoffInfoRouter(
    view: SignoffInfoView,
    controller: SignoffInfoController,
    component: SignoffInfoBuilder.SignoffInfoComponent
) : ComponentView<SignoffInfoView, SignoffInfoController, SignoffInfoRouter, SignoffInfoBuilder.SignoffInfoComponent>(
    view, controller, component
)
