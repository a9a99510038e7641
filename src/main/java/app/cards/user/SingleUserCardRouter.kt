/*
 * Ties the user card view, its controller and its component together through ComponentView, adding
 * no behaviour of its own.
 */
package app.cards.user

import app.core.controller.ComponentView
import com.lorvodex.top.ui.cards.user.SingleUserCardView

class SingleUserCardRouter(
    view: SingleUserCardView,
    controller: SingleUserCardController,
    component: SingleUserCardBuilder.SingleUserCardComponent
) : ComponentView<SingleUserCardView, SingleUserCardController, SingleUserCardRouter,
    SingleUserCardBuilder.SingleUserCardComponent>(view, controller, component)
