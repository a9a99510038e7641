package app.chatlist.di

import app.feed.di.cache.FooterItem
import app.message.chat.api.ChatService
import app.network.config.ServiceLocator
import app.ui.dagger.variantB.EmptyData
import com.telnono.message.R
import com.telnono.message.im.entity.MsgChatEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import skin.utils.SkinResourceUtils

/**
 * The chats of the account, newest first, page by page from the server; the rows the list shows
 * are the chats, then the end row once the last page came, or the empty row when there are none.
 */
class ChatListViewModel {

    /** Made on the first load, once the app's network is set up. */
    private val service: ChatService by lazy { ServiceLocator.getService(ChatService::class.java) }

    private val chats = ArrayList<MsgChatEntity>()
    var isLoading = false
        private set
    var isLoadFinish = false
        private set

    /** The first page, in place of what was loaded. */
    fun refresh(): Observable<List<Any>> = load("")

    /** The page after the last chat loaded. */
    fun loadMore(): Observable<List<Any>> = load(chats.lastOrNull()?.score ?: "")

    private fun load(cursor: String): Observable<List<Any>> {
        isLoading = true
        return service.getChatList(cursor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { page ->
                if (cursor.isEmpty()) {
                    chats.clear()
                }
                chats.addAll(page.chats)
                isLoadFinish = page.chats.isEmpty()
                rows()
            }
            .doFinally { isLoading = false }
    }

    private fun rows(): List<Any> {
        if (chats.isEmpty()) {
            return listOf(EmptyData(R.drawable.message_chat_list_empty, SkinResourceUtils.getSkinString(R.string.message_chat_list_empty)))
        }
        val rows = ArrayList<Any>(chats)
        if (isLoadFinish) {
            rows.add(FooterItem(isEnd = true))
        }
        return rows
    }
}
