package app.chat.messagelist

import android.view.View
import app.core.controller.ComponentView

/** Holds one chat row's view, controller and component together. */
class ChatListHolder(view: View, controller: MsgItemController, component: ChatRouterBuilder.Component) :
    ComponentView<View, MsgItemController, ChatListHolder, ChatRouterBuilder.Component>(view, controller, component)
