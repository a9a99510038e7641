/*
 * Drives the chat page from onAttach. It sends each Message to one of three row delegates, then
 * subscribes to presenter and adapter events, turning each into a repo call whose result redraws
 * the list or the title and follow prompt. The loading, follow and block calls swallow errors with
 * onErrorResumeNext(empty), so a failure ends only that call and the outer stream keeps running.
 * The handlers read the chat's state from the repo (userInfo, chatUserId, isLoadFinish).
 */
package app.chat

import account.login.api.AccountManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.base.HostActivity
import app.confirm.dialog.ConfirmDialogData
import app.core.controller.Controller
import app.dialog.operate.sheet.OperateItem
import app.entities2.UserInfo
import app.message.chat.hint.ChatServerHintDelegate
import app.message.chat.hint.OtherTextAdapter
import app.message.chat.hint.SelfTextAdapter
import app.message.di.chat.api.ChatRepo
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.ProfilePage
import com.lorvodex.top.router.pages.toBundle
import com.telnono.message.R
import com.telnono.message.im.entity.Message
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The chat with one user: its messages (the newest page when the page comes to the front, older
 * pages as the list nears its top), sending (a failed message is sent again from its status
 * icon), the follow prompt, and blocking from the more menu. A failed load leaves the page as it
 * was and keeps it listening.
 */
class ChatInteractor : Controller<ChatPresenter, ChatInteractor, ChatRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: ChatRepo

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var operateItemClickSubject: PublishSubject<OperateItem>

    @Inject
    lateinit var confirmClicksSubject: PublishSubject<ConfirmDialogData>

    private val selfAdapter = SelfTextAdapter()
    private val otherAdapter = OtherTextAdapter()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The name passed by the opening page shows at once; showUser replaces it with the
        // nickname once the user loads.
        presenter.setChatTitle(activity.intent.getStringExtra("userName") ?: "")
        // The linker's index picks a delegate in the order given to to(): a message of type 0 goes
        // to the server hint (0), one sent by the signed-in account to the self row (1), and any
        // other to the other user's row (2).
        adapter.register(Message::class.java).to(ChatServerHintDelegate(), selfAdapter, otherAdapter)
            .withLinker { _, message ->
                when {
                    message.type == 0 -> 0
                    AccountManager.isCurrentUser(message.senderId) -> 1
                    else -> 2
                }
            }
        presenter.setMessageAdapter(adapter)
        // Send stays off until inputTextChanges reports non-blank text.
        presenter.setSendEnabled(false)

        // Loaded once at attach; if it fails, nothing is shown and the title keeps the opener's
        // name.
        repo.loadUser().onErrorResumeNext(Observable.empty()).subscribeObservableWithCrashAndProvider(this, ::showUser)
        // Each ON_RESUME reloads the newest page, so coming back to the page picks up messages
        // that arrived in the meantime.
        activity.lifecycle().filter { it == Lifecycle.Event.ON_RESUME }
            .flatMap { repo.loadNewest().onErrorResumeNext(Observable.empty()) }
            .subscribeObservableWithCrashAndProvider(this) {
                showMessages(it)
                presenter.scrollToBottom()
            }
        // Paging stops once repo.isLoadFinish is set; each scroll event that passes the filter
        // starts a load.
        presenter.nearBottomScrollEvents()
            .filter { !repo.isLoadFinish }
            .flatMap { repo.loadOlder().onErrorResumeNext(Observable.empty()) }
            .subscribeObservableWithCrashAndProvider(this, ::showMessages)

        observeInput()
        observeUser()
    }

    private fun observeInput() {
        presenter.inputTextChanges().subscribeObservableWithCrashAndProvider(this) {
            presenter.setSendEnabled(it.isNotBlank())
        }
        // Blank text is dropped before the input is cleared. For other text the input is cleared
        // inside flatMap, before the send starts.
        presenter.sendButtonTextClicks()
            .filter { it.isNotBlank() }
            .flatMap {
                presenter.clearInput()
                repo.send(it)
            }
            .subscribeObservableWithCrashAndProvider(this) {
                showMessages(it)
                presenter.scrollToBottom()
            }
        // Tapping a failed message's status icon in a self row resends that message, and the list
        // is redrawn with what resend returns.
        selfAdapter.sendErrorClicksSubject
            .flatMap { repo.resend(it) }
            .subscribeObservableWithCrashAndProvider(this, ::showMessages)
        presenter.emojiSwitchClicks().subscribeObservableWithCrashAndProvider(this) {
            // The click carries a flag, and the panel is set to the opposite of it.
            presenter.setEmojiPanelVisible(!it, activity)
        }
        presenter.chatAreaClicks().subscribeObservableWithCrashAndProvider(this) {
            presenter.dismissEmojiPanel()
        }
        presenter.backClicks().subscribeObservableWithCrashAndProvider(this) {
            activity.finish()
        }
    }

    private fun observeUser() {
        // Avatar taps from both row delegates open the tapped user's profile.
        selfAdapter.avatarClicksSubject.mergeWith(otherAdapter.avatarClicksSubject)
            .subscribeObservableWithCrashAndProvider(this) {
                val page = ProfilePage(it)
                Routers.build(page.url).with(page.toBundle()).open(activity)
            }
        // A follow that succeeds returns the updated user; showUser then hides the prompt when the
        // new follow status no longer qualifies.
        presenter.followHintClicks()
            .flatMap { repo.follow(true).onErrorResumeNext(Observable.empty()) }
            .subscribeObservableWithCrashAndProvider(this, ::showUser)
        presenter.closeFollowHintClicks().subscribeObservableWithCrashAndProvider(this) {
            presenter.showFollowGuide(false, null)
        }
        presenter.moreClicks().subscribeObservableWithCrashAndProvider(this) {
            // With no user loaded yet, the menu offers block.
            val blocked = repo.userInfo?.blocked ?: false
            linker?.showListDialog(
                listOf(
                    if (blocked) OperateItem(UNBLOCK, activity.getString(R.string.message_chat_unblock))
                    else OperateItem(BLOCK, activity.getString(R.string.message_chat_block))
                )
            )
        }
        operateItemClickSubject.subscribeObservableWithCrashAndProvider(this) {
            when (it.type) {
                // Blocking asks first; unblocking does not.
                BLOCK -> linker?.showConfirmDialog(
                    ConfirmDialogData(
                        activity.getString(R.string.message_chat_block_desc),
                        activity.getString(R.string.message_chat_block_title),
                        activity.getString(R.string.message_chat_cancel),
                        activity.getString(R.string.message_chat_block),
                        repo.chatUserId
                    )
                )
                // Unblocking runs at once and redraws the title and prompt from the user it
                // returns.
                UNBLOCK -> repo.block(false).onErrorResumeNext(Observable.empty())
                    .subscribeObservableWithCrashAndProvider(this, ::showUser)
            }
        }
        // Only a confirmation that carries this chat's user id blocks; the block dialog is built
        // with repo.chatUserId as that id.
        confirmClicksSubject
            .filter { it.userId == repo.chatUserId }
            .flatMap { repo.block(true).onErrorResumeNext(Observable.empty()) }
            .subscribeObservableWithCrashAndProvider(this, ::showUser)
    }

    private fun showUser(user: UserInfo) {
        // An empty nickname keeps the title already shown.
        if (user.nickname.isNotEmpty()) {
            presenter.setChatTitle(user.nickname)
        }
        // The prompt offers a follow while the account follows neither way or is only followed.
        presenter.showFollowGuide(!user.blocked && (user.followStatus == "0" || user.followStatus == "3"), user)
    }

    private fun showMessages(messages: List<Message>) {
        // Replaces every item instead of appending, so each result passed here must be the whole
        // list to show.
        adapter.items = messages
        adapter.notifyDataSetChanged()
        presenter.setEmptyViewVisible(messages.isEmpty())
    }

    companion object {
        /**
         * Item types for the more menu; the operate-item handler matches them to choose block or
         * unblock.
         */
        private const val BLOCK = "block"
        private const val UNBLOCK = "unblock"
    }
}
