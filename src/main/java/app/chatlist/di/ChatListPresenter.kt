/*
 * Drives the chatListRv list inside a chat list view: the constructor sets its layout, then
 * callers attach an adapter, build a load-more stream or jump to the top, and every method looks
 * the list up by id.
 */
package app.chatlist.di

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import app.core.controller.ViewWrapper
import fresco.extensions.loadMore
import com.telnono.message.R
import com.telnono.message.im.chatlist.ChatListView
import io.reactivex.Observable

class ChatListPresenter(view: ChatListView) : ViewWrapper<ChatListView>(view) {
    init {
        view.findViewById<RecyclerView>(R.id.chatListRv).apply {
            // With only a context, LinearLayoutManager stacks items vertically.
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * 创建加载更多
     */
    fun createLoadMoreObservable(isLoadFinish: () -> Boolean): Observable<Unit> =
            view.findViewById<RecyclerView>(R.id.chatListRv).loadMore(loadFinish = isLoadFinish)


    /**
     * scrollToPosition jumps to the first item at once, without smooth scrolling.
     */
    fun scrollToTop() {
        (view.findViewById<RecyclerView>(R.id.chatListRv)).scrollToPosition(0)
    }

    /**
     * 给recyclerView填充数据
     */
    fun bindAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.chatListRv).setAdapter(adapter)
    }


}
