/*
 * Binds a new-follower row and reacts to its clicks. Each rebind through applyUpdate replaces the
 * row's item and position, so later clicks act on the latest data. The follow button leads to one
 * of two paths: it follows back at once, or it opens an unfollow confirmation. The confirmation's
 * result comes back on a shared subject and is matched to this row by user id. Every follow change
 * goes through the repository, which returns a new list and a diff for the adapter.
 */
package message.follow.ui

import android.os.Bundle
import app.base.HostActivity
import app.confirm.dialog.ConfirmDialogData
import app.entities2.NotificationItem
import app.message.notice.NotificationPresenter
import app.recyclerview.inject.ObservableItemController
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.ProfilePage
import com.lorvodex.top.router.pages.toBundle
import com.telnono.message.R
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * A new-follower row: shows who followed and whether they are followed back; its button follows
 * back, or, once confirmed, unfollows; the row opens the follower's profile.
 */
class MsgFollowItemController :
    ObservableItemController<FollowMessageHolder, MsgFollowItemController, FollowItemView, NotificationItem>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: NotificationPresenter

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var dialogConfirmClickSubject: PublishSubject<ConfirmDialogData>

    /**
     * Stays null until the first applyUpdate, and clicks before then are ignored.
     */
    private var item: NotificationItem? = null
    /**
     * Kept as a function so each call reads the row's current place in the list. It gives -1
     * before any bind.
     */
    private var position: () -> Int = { -1 }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.followStatusClicks().subscribeObservableWithCrashAndProvider(this) {
            val msg = item ?: return@subscribeObservableWithCrashAndProvider
            // A followStatus of 1 or 2 opens the unfollow confirmation. Any other value follows
            // back straight away with no dialog.
            if (msg.userInfo.followStatus == 1 || msg.userInfo.followStatus == 2) {
                // The confirmation carries the user id, which the listener below uses to find this
                // row. If linker is null, no dialog is shown.
                linker?.showConfirmDialog(
                    ConfirmDialogData(
                        activity.getString(R.string.message_msg_unfollow_desc, msg.userInfo.nickname), "",
                        activity.getString(R.string.message_msg_unfollow_cancel),
                        activity.getString(R.string.message_msg_unfollow_confirm), msg.userInfo.userId
                    )
                )
            } else {
                updateFollow(msg, true)
            }
        }
        // Several rows may get the same injected subject. Only the row bound to the confirmed user
        // id unfollows; the others ignore the event.
        dialogConfirmClickSubject.subscribeObservableWithCrashAndProvider(this) { confirmed ->
            item?.takeIf { it.userInfo.userId == confirmed.userId }?.let { updateFollow(it, false) }
        }
        presenter.viewClicks().subscribeObservableWithCrashAndProvider(this) {
            val msg = item ?: return@subscribeObservableWithCrashAndProvider
            val page = ProfilePage(msg.userInfo.userId)
            Routers.build(page.url).with(page.toBundle()).open(activity)
        }
    }

    override fun applyUpdate(position: () -> Int, data: NotificationItem, payloads: Any?) {
        this.position = position
        item = data
        presenter.bindUserInfo(data)
    }

    private fun updateFollow(msg: NotificationItem, follow: Boolean) {
        // position() is read at this moment. The new items are set before the diff is dispatched
        // so that the adapter's notifications match its list.
        repo.updateFollowStatus(position(), msg, follow).subscribeObservableWithCrashAndProvider(this) {
            adapter.items = it.first
            it.second.dispatchUpdatesTo(adapter)
        }
    }
}
