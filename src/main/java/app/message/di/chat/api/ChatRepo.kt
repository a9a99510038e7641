package app.message.di.chat.api

import account.login.api.AccountManager
import app.entities2.UserInfo
import app.message.chat.api.ChatService
import app.network.config.ServiceLocator
import com.telnono.message.im.entity.Message
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import message.time.TimeFormatter

/**
 * The messages of one chat, oldest first, as the chat page shows them: pages of history from the
 * server, and the messages sent from here with their send status.
 */
class ChatRepo(private val service: ChatService = ServiceLocator.getService(ChatService::class.java)) {

    var chatUserId: String = ""
    var userInfo: UserInfo? = null
        private set
    val messages = ArrayList<Message>()
    private var cursor = ""
    var isLoadFinish = false
        private set

    /** The other user's profile (name, avatar, follow status, blocked). */
    fun loadUser(): Observable<UserInfo> = service.getUserDetail(chatUserId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { userInfo = it }

    /** The newest page of the chat, in place of what was shown; the chat is marked read. */
    fun loadNewest(): Observable<List<Message>> = service.getHistoryMsg(chatUserId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { page ->
            // Messages still sending or failed stay: they are not on the server (yet).
            val local = messages.filter { it.sendStatus != 0 }
            messages.clear()
            messages.addAll(page.reversed())
            messages.addAll(local)
            cursor = page.lastOrNull()?.score ?: ""
            isLoadFinish = page.isEmpty()
            markTimes()
            flush()
            messages.toList()
        }

    /** The page before the oldest message shown. */
    fun loadOlder(): Observable<List<Message>> {
        if (isLoadFinish) {
            return Observable.just(messages.toList())
        }
        return service.getHistoryMsg(chatUserId, cursor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { page ->
                messages.addAll(0, page.reversed())
                cursor = page.lastOrNull()?.score ?: cursor
                isLoadFinish = page.isEmpty()
                markTimes()
                messages.toList()
            }
    }

    /**
     * Sends a text: it shows at once as sending, then as sent (the server's message in its place)
     * or as failed, with the reason under it.
     */
    fun send(content: String): Observable<List<Message>> {
        val local = Message(
            id = "local." + System.nanoTime(),
            senderId = AccountManager.getAccountInfo()?.userId ?: "",
            receiverId = chatUserId,
            messageContent = content,
            time = System.currentTimeMillis(),
            sendStatus = 1
        )
        messages.add(local)
        markTimes()
        return Observable.concat(Observable.just(messages.toList()), post(local))
    }

    /** Sends a failed message again. */
    fun resend(position: Int): Observable<List<Message>> {
        val failed = messages.getOrNull(position)?.takeIf { it.sendStatus == -1 }
            ?: return Observable.empty()
        failed.sendStatus = 1
        failed.msg = ""
        return Observable.concat(Observable.just(messages.toList()), post(failed))
    }

    private fun post(local: Message): Observable<List<Message>> =
        service.sendMessage(chatUserId, local.messageContent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { sent ->
                val index = messages.indexOf(local)
                if (index >= 0) {
                    messages[index] = sent
                }
                markTimes()
                messages.toList()
            }
            .onErrorReturn { error ->
                local.sendStatus = -1
                local.msg = error.message ?: ""
                messages.toList()
            }

    fun follow(follow: Boolean): Observable<UserInfo> {
        val user = userInfo ?: return Observable.empty()
        val call = if (follow) service.followUser(chatUserId) else service.unfollowUser(chatUserId)
        return call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // A fan followed back becomes mutual; a mutual friend unfollowed is a fan again.
                val fan = user.followStatus == "3" || user.followStatus == "1"
                user.followStatus = when {
                    follow && fan -> "1"
                    follow -> "2"
                    fan -> "3"
                    else -> "0"
                }
                user
            }
    }

    fun block(block: Boolean): Observable<UserInfo> {
        val user = userInfo ?: return Observable.empty()
        val call = if (block) service.blockUser(chatUserId) else service.unblockUser(chatUserId)
        return call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                user.blocked = block
                user
            }
    }

    private fun flush() {
        service.flushChat(chatUserId).subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    /** A message shows its time when it comes five minutes or more after the one before it. */
    private fun markTimes() {
        var last = 0L
        for (message in messages) {
            message.needShowTime = message.time - last >= 5 * 60 * 1000
            if (message.needShowTime) {
                message.showTimeStr = TimeFormatter.formatTimestamp(message.time, TimeFormatter.SCENE_CHAT)
            }
            last = message.time
        }
    }
}
