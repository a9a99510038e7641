/*
 * Connects ChatListViewModel to the list. Each ON_RESUME refreshes the first page, load-more
 * events fetch the next page, and each result replaces all adapter rows. Failed loads are dropped
 * with onErrorResumeNext(empty), so the list keeps its rows and the streams keep listening. Row
 * taps arrive on the injected subject and open the chat route with the user's id and name.
 */
package app.chatlist.di

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.base.HostActivity
import app.core.controller.Controller
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.telnono.message.im.entity.MsgChatEntity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The chat list: loaded anew each time its page comes to the front, a page more near its end; a
 * chat opens the chat page with its user.
 */
class ChatListController : Controller<ChatListPresenter, ChatListController, ChatListRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var onMsgItemClicked: PublishSubject<MsgChatEntity>

    @Inject
    lateinit var repo: ChatListViewModel

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.bindAdapter(adapter)
        activity.lifecycle().filter { it == Lifecycle.Event.ON_RESUME }
            .flatMap { repo.refresh().onErrorResumeNext(Observable.empty()) }
            .subscribeObservableWithCrashAndProvider(this, ::showRows)
        // The lambda reports when load-more must not fire: while a load is running, or after the
        // view model has received an empty page.
        presenter.createLoadMoreObservable { repo.isLoading || repo.isLoadFinish }
            .flatMap { repo.loadMore().onErrorResumeNext(Observable.empty()) }
            .subscribeObservableWithCrashAndProvider(this, ::showRows)
        onMsgItemClicked.subscribeObservableWithCrashAndProvider(this) {
            // userId and userName are the extras the chat page reads; ChatInteractor shows
            // userName as its first title.
            Routers.build("redtop://chat")
                .with(Bundle().apply {
                    putString("userId", it.userId)
                    putString("userName", it.nickname)
                })
                .open(activity)
        }
    }

    private fun showRows(rows: List<Any>) {
        // Each result from the view model holds every row, including the empty or end row, so all
        // items are replaced.
        adapter.items = rows
        adapter.notifyDataSetChanged()
    }
}
