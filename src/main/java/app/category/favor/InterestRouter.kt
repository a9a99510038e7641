/*
 * Bundles the interest view, its controller and its Dagger component into one router object that
 * createRouter returns.
 */
package app.category.favor

import app.core.controller.ComponentView
import com.lorvodex.top.splash.interest.InterestView

class InterestRouter(
    view: InterestView,
    controller: InterestController,
    component: InterestBuilder.InterestComponent
) : ComponentView<InterestView, InterestController, InterestRouter, InterestBuilder.InterestComponent>(
    view, controller, component
)
