/*
 * Bundles a description card's view, controller and Dagger component into the one router object
 * that DescItemBuilder.build returns.
 */
package app.like.view

import app.core.controller.ComponentView
import com.lorvodex.top.ui.cards.desc.DescItemView

class DescItemRouter(
        view: DescItemView, controller: DescItemController,
        component: DescItemBuilder.DescItemComponent
) : ComponentView<DescItemView, DescItemController, DescItemRouter, DescItemBuilder.DescItemComponent>(view, controller, component)
