/*
 * Renders a Message as a server hint row in a MultiType list, inflating the hint layout into an
 * AccountStatusHolder and filling a time label and the hint text on bind.
 */
package app.message.chat.hint

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.recyclerview.inject.AccountStatusHolder
import com.telnono.message.R
import com.telnono.message.im.entity.Message
import xy.utils.ext.showIf

class ChatServerHintDelegate : com.drakeet.multitype.ItemViewBinder<Message, AccountStatusHolder>() {
    // binds the time label and the hint text
    override fun onBindViewHolder(holder: AccountStatusHolder, item: Message) {
        // The label's visibility follows needShowTime, and its text is assigned inside the showIf
        // block.
        holder.itemView.findViewById<TextView>(R.id.chatServerHintTime).showIf(item.needShowTime) {
            text = item.showTimeStr
        }
        // The text is set on every bind because recycled holders keep the previous item's text.
        holder.itemView.findViewById<TextView>(R.id.chatServerHint).let {
            it.text = item.messageContent
        }
    }

    // inflates the hint item layout
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        return inflater.inflate(R.layout.message_chat_server_hint_item_layout, parent, false).run {
            AccountStatusHolder(this)
        }
    }
}
