package app.message.di

import android.widget.LinearLayout
import app.base.HostActivity
import app.core.controller.ComponentView
import app.chatlist.di.ChatListBuilder
import app.message.subcontainer.SubMessageBuilder

/**
 * The message page: on attach it adds the interactions container (likes, new followers,
 * comments) and the chat list as its children.
 */
class MessageRouter(view: LinearLayout, controller: Controller, component: DaggerComponent.Component)
    : ComponentView<LinearLayout, Controller, MessageRouter, DaggerComponent.Component>(view, controller, component) {

    private val subMessageRouter by lazy {
        SubMessageBuilder(object : SubMessageBuilder.ParentDependency {
            override fun parentComponent(): HostActivity = component.hostActivity()
        }).buildRouter(view)
    }

    private val chatListRouter by lazy {
        ChatListBuilder(object : ChatListBuilder.ChatListDependency {
            override val host: HostActivity get() = component.hostActivity()
        }).build(view)
    }

    override fun onAttach() {
        super.onAttach()
        view.addView(subMessageRouter.view)
        addChild(subMessageRouter)
        // The account's chats, under the interactions' entries.
        view.addView(chatListRouter.view)
        addChild(chatListRouter)
    }
}
