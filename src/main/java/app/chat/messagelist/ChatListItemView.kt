/*
 * Fills one row from a MsgChatEntity, looking up each child view by id on every bind, and exposes
 * the row's throttled clicks to its controller.
 */
package app.chat.messagelist

import android.view.View
import android.widget.TextView
import app.core.controller.ViewWrapper
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.message.R
import com.telnono.message.im.entity.MsgChatEntity
import fresco.extensions.loadUserImage
import message.time.TimeFormatter
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks

/** One chat row: the other user's avatar and name, the last message, its time and the unread count. */
class ChatListItemView(view: View) : ViewWrapper<View>(view) {

    fun bind(chat: MsgChatEntity) {
        view.findViewById<SimpleDraweeView>(R.id.chatAvatar).loadUserImage(chat.avatar)
        view.findViewById<TextView>(R.id.chatName).text = chat.nickname
        view.findViewById<TextView>(R.id.chatLastMessage).text = chat.lastMessage
        view.findViewById<TextView>(R.id.chatTime).text = TimeFormatter.formatTimestamp(chat.time)
        // The badge depends on unreadCount > 0; a count of 3, for example, shows the text "3".
        view.findViewById<TextView>(R.id.chatUnreadCount).showIf(chat.unreadCount > 0) {
            text = chat.unreadCount.toString()
        }
    }

    /**
     * MsgItemController subscribes to this in onAttach and forwards the chat bound at that moment.
     */
    fun itemClicks() = view.throttleClicks()
}
