/*
 * Opens the chat screen's dialogs. Each call builds a new dialog on the ChatView's context and
 * passes the chat component, which extends the confirm and operate-sheet dependency interfaces.
 */
package app.chat

import app.chat.ChatBuilder.ChatComponent
import app.confirm.dialog.ConfirmDialogData
import app.confirm.dialog.ConfirmDialog
import app.core.controller.ComponentView
import app.dialog.operate.sheet.OperateItem
import app.dialog.operate.sheet.PostDataSet
import com.telnono.message.im.ChatView

class ChatRouter(view: ChatView, controller: ChatInteractor, component: ChatComponent):
    ComponentView<ChatView, ChatInteractor, ChatRouter, ChatComponent>(view, controller, component) {
    fun showConfirmDialog(confirmData: ConfirmDialogData) {
        ConfirmDialog(view.context, confirmData, component).show()
    }

    fun showListDialog(list: List<OperateItem>) {
        PostDataSet(view.context, list, component).show()
    }
}
