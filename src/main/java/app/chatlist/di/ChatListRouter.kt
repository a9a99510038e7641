/*
 * Router for the chat list that, when attached, registers item binders on the controller's adapter
 * for chat entities, footer items and empty-state data. Each binder is built from this router's
 * component and receives a callback that attaches child routers to this router.
 */
package app.chatlist.di

import app.chat.messagelist.ChatBuilder
import app.core.controller.ComponentView
import app.feed.di.cache.FooterItem
import app.feed.di.cache.FootBuilder
import app.ui.dagger.variantB.EmptyBuilder
import app.ui.dagger.variantB.EmptyData
import com.telnono.message.im.chatlist.ChatListView
import com.telnono.message.im.entity.MsgChatEntity

class ChatListRouter(view: ChatListView, controller: ChatListController, component: ChatListBuilder.ChatListComponent) : ComponentView<ChatListView, ChatListController, ChatListRouter, ChatListBuilder.ChatListComponent>(view, controller, component) {
    override fun onAttach() {
        super.onAttach()
        // The second lambda lets the chat builder check whether a given child is already attached
        // before adding it again.
        val listener = ChatBuilder(component, { addChild(it) }, {
            children.contains(it)
        })
        val footBinder = FootBuilder(component).createAdapter { addChild(it) }
        val emptyData = EmptyBuilder(component).createAdapter { addChild(it) }
        controller.apply {
            adapter.register(MsgChatEntity::class.java, listener)
            adapter.register(FooterItem::class.java, footBinder)
            adapter.register(EmptyData::class.java, emptyData)
        }
    }
}
