/*
 * Keeps the chat last bound to its row: onUpdate stores it and redraws the view, and a row click
 * pushes that stored chat into the injected subject.
 */
package app.chat.messagelist

import app.base.HostActivity
import app.recyclerview.inject.BaseLifecycleHolder
import com.telnono.message.im.entity.MsgChatEntity
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/** One chat row: shows the chat it is bound to and hands it to the list when tapped. */
class MsgItemController : BaseLifecycleHolder<ChatListItemView, MsgItemController, ChatListHolder, MsgChatEntity>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var onMsgItemClick: PublishSubject<MsgChatEntity>

    /**
     * Null until the first onUpdate, so a click before then emits nothing.
     */
    private var chat: MsgChatEntity? = null

    override fun onAttach(savedInstanceState: android.os.Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.itemClicks().subscribeObservableWithCrashAndProvider(this) {
            // The chat is read at click time, so a recycled row sends the chat it shows now.
            chat?.let(onMsgItemClick::onNext)
        }
    }

    override fun onUpdate(data: MsgChatEntity, payloads: Any?) {
        chat = data
        presenter.bind(data)
    }
}
