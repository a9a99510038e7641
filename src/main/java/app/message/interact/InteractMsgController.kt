/*
 * Wires one interaction list of the message centre. On attach it copies the intent's page type and
 * unread count into the repository, titles and binds the list, and then subscribes three streams:
 * the first page, paging and back taps. Each load falls back to Observable.empty() on error, so a
 * failed request emits nothing and ends no stream.
 */
package app.message.interact

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.message.notice.InteractMsgType
import app.message.notice.NotificationPresenter
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.message.R
import io.reactivex.Observable
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * One list of the message centre ("type": new followers, likes, comments and mentions), with the
 * hint after its "unreadCount" new ones; a page more near its end. Its messages count as read
 * once shown.
 */
class InteractMsgController : Controller<InteractPresenter, InteractMsgController, InteractMsgRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var repo: NotificationPresenter

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // A missing "type" extra is passed on as the empty string.
        repo.setPageType(activity.intent.getStringExtra("type") ?: "")
        // -1 is what the repository gets when the intent has no "unreadCount".
        repo.setUnreadCount(activity.intent.getIntExtra("unreadCount", -1))
        presenter.setTitle(
            activity.getString(
                when (repo.getPageType()) {
                    InteractMsgType.NEW_FOLLOW -> R.string.message_interact_new_follow
                    InteractMsgType.LIKES -> R.string.message_interact_likes
                    InteractMsgType.COMMENT_AND_AT -> R.string.message_interact_comment
                }
            )
        )
        presenter.bindAdapter(adapter)
        repo.loadFirstPage().onErrorResumeNext(Observable.empty()).subscribeObservableWithCrashAndProvider(this) {
            adapter.items = it
            adapter.notifyDataSetChanged()
            // Marking read starts only after the first page is in the adapter, and its failure is
            // ignored.
            repo.markAllRead().onErrorResumeNext(Observable.empty()).subscribeObservableWithCrashAndProvider(this) {}
        }
        // isBusy is handed to loadMore as its finish check. Inside flatMap, the empty fallback
        // keeps one failed page from ending the scroll stream.
        presenter.loadMoreEvents { repo.isBusy() }
            .flatMap { repo.loadNextPage().onErrorResumeNext(Observable.empty()) }
            .subscribeObservableWithCrashAndProvider(this) {
                // items is swapped before the pair's update result is dispatched, so the adapter
                // already holds the new list when the change notifications arrive.
                adapter.items = it.first
                it.second.dispatchUpdatesTo(adapter)
            }
        presenter.backClicks().subscribeObservableWithCrashAndProvider(this) {
            activity.finish()
        }
    }
}
