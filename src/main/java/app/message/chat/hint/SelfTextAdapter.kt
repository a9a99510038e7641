/*
 * Binds a sent text Message into the message_chat_my_text_item_layout row, filling the same fields
 * as the received-message row and adding a send-status indicator. onBindViewHolder fills the time,
 * avatar, text and hint, then calls updateSendStatus to pick a failure icon or a spinning progress
 * icon. It then wires throttled clicks on the avatar, the status frame and the whole row to the
 * three public subjects.
 */
package app.message.chat.hint

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.message.R
import com.telnono.message.im.entity.Message
import app.recyclerview.inject.AccountStatusHolder
import xy.utils.ext.hide
import xy.utils.ext.throttleClicks
import xy.utils.ext.showIf
import fresco.extensions.loadUserImage
import io.reactivex.subjects.PublishSubject

class SelfTextAdapter : com.drakeet.multitype.ItemViewBinder<Message, AccountStatusHolder>() {
    val avatarClicksSubject = PublishSubject.create<String>()
    /**
     * Emits on taps of the status frame, whether it is showing the error icon or the sending icon.
     */
    val sendErrorClicksSubject = PublishSubject.create<Int>()
    val itemClicks = PublishSubject.create<Any>()

    /**
     * Clears the icon and any animation first because holders are reused: otherwise a row rebound
     * from a sending message could keep spinning or show a stale icon.
     */
    private fun updateSendStatus(holder: AccountStatusHolder, message: Message) {
        holder.itemView.findViewById<ImageView>(R.id.sendStatusIc).apply {
            clearAnimation()
            setImageResource(0)
        }

        // -1: sending failed, 1: still sending, anything else hides the status view
        holder.itemView.findViewById<FrameLayout>(R.id.sendStatus).showIf(message.sendStatus != 0) {
            // This when is an expression that yields a drawable id, which the let below applies;
            // for example, sendStatus -1 yields message_chat_send_error with no animation.
            when (message.sendStatus) {
                -1 -> {
                    R.drawable.message_chat_send_error
                }

                1 -> {
                    val context = findViewById<ImageView>(R.id.sendStatusIc).context
                    // The loaded animation is both attached and started, so the sending icon
                    // rotates as soon as the frame is shown.
                    val load = AnimationUtils.loadAnimation(context, R.anim.anim_progress_loading_circle)
                    findViewById<ImageView>(R.id.sendStatusIc).apply {
                        setAnimation(load)
                    }
                    findViewById<ImageView>(R.id.sendStatusIc).startAnimation(load)
                    R.drawable.message_chat_sending_ic
                }

                else -> {
                    // Statuses other than -1, 0 and 1 land here: the frame is hidden and
                    // return@showIf skips the let, so no image is set.
                    hide()
                    return@showIf
                }
            }.let {
                findViewById<ImageView>(R.id.sendStatusIc).setImageResource(it)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        return inflater.inflate(R.layout.message_chat_my_text_item_layout, parent, false).let(::AccountStatusHolder)
    }

    override fun onBindViewHolder(holder: AccountStatusHolder, item: Message) {
        holder.itemView.findViewById<TextView>(R.id.chatMySendTextTime).showIf(item.needShowTime) { text = item.showTimeStr }
        holder.itemView.findViewById<SimpleDraweeView>(R.id.userAvatar).apply {
            loadUserImage(item.avatar)
        }

        holder.itemView.findViewById<TextView>(R.id.msgTextContent).let {
            it.text = item.messageContent
        }

        holder.itemView.findViewById<TextView>(R.id.chatMySendTextBottomHint).showIf(item.msg.isNotBlank()) {
            text = item.msg
        }

        updateSendStatus(holder, item)

        holder.itemView.findViewById<SimpleDraweeView>(R.id.userAvatar)
            .throttleClicks().map {
                item.senderId
            }.subscribe(avatarClicksSubject)

        // Emits the holder's getAdapterPosition() at click time rather than the bound message, so the
        // subscriber receives it instead of the Message.
        holder.itemView.findViewById<FrameLayout>(R.id.sendStatus)
            .throttleClicks()
            .map {
                holder.getAdapterPosition()
            }.subscribe(sendErrorClicksSubject)

        holder.itemView.throttleClicks().subscribe(itemClicks)
    }
}
