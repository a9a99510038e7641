/*
 * Attaches the channel view and controller through the built component, and adds footer row
 * support to the controller's adapter once the router is attached.
 */
package app.home.channel.presenter

import app.core.controller.ComponentView
import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FooterItem
import com.telnono.index.home.channel.HomeChannelView

class HomeChannelRouter(
    view: HomeChannelView,
    controller: ChannelController,
    component: HomeChannelBuilder.Component
) : ComponentView<HomeChannelView, ChannelController, HomeChannelRouter, HomeChannelBuilder.Component>(view, controller, component){



    /**
     * Calling super first keeps the base attach steps ahead of registering the footer binder.
     */
    override fun onAttach() {
        super.onAttach()
        // Footer rows attach their linkers as children of this router
        FootBuilder(component).createAdapter(::addChild).run {
            controller.adapter.register(FooterItem::class.java, this)
        }
    }

}
