/*
 * Binds a received text Message into the message_chat_other_text_item_layout row of a multitype
 * list. It fills the time label, avatar, text and bottom hint, then forwards throttled clicks to
 * two public subjects that outside code subscribes to: avatar taps as the sender id and whole-row
 * taps as-is.
 */
package app.message.chat.hint

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.message.R
import com.telnono.message.im.entity.Message
import app.recyclerview.inject.AccountStatusHolder
import xy.utils.ext.throttleClicks
import xy.utils.ext.showIf
import fresco.extensions.loadUserImage
import io.reactivex.subjects.PublishSubject

class OtherTextAdapter : com.drakeet.multitype.ItemViewBinder<Message, AccountStatusHolder>() {
    /**
     * Emits the bound message's senderId for each throttled avatar tap.
     */
    val avatarClicksSubject = PublishSubject.create<String>()
    /**
     * Emits the raw click event of the whole row, not the Message, so subscribers cannot tell
     * which message was tapped from it alone.
     */
    val itemClicks = PublishSubject.create<Any>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        return inflater.inflate(R.layout.message_chat_other_text_item_layout, parent, false).let(::AccountStatusHolder)
    }

    override fun onBindViewHolder(holder: AccountStatusHolder, item: Message) {
        holder.itemView.findViewById<TextView>(R.id.chatSendTextTime).showIf(item.needShowTime) { text = item.showTimeStr }
        holder.itemView.findViewById<SimpleDraweeView>(R.id.userAvatar).apply {
            loadUserImage(item.avatar)
        }

        holder.itemView.findViewById<TextView>(R.id.msgTextContent).let {
            it.text = item.messageContent
        }

        // The hint shows only when msg has non-whitespace text; an empty or all-space msg counts
        // as blank.
        holder.itemView.findViewById<TextView>(R.id.chatBottomHint).showIf(item.msg.isNotBlank()) {
            text = item.msg
        }

        holder.itemView.findViewById<SimpleDraweeView>(R.id.userAvatar)
            .throttleClicks().map {
                // Captures the item from this bind pass, so the id is that of the message bound
                // when this subscription was made.
                item.senderId
            }.subscribe(avatarClicksSubject)

        holder.itemView.throttleClicks().subscribe(itemClicks)
    }
}
