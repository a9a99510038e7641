/*
 * A comment row's controller. onAttach subscribes to the like clicks and the user clicks.
 * applyUpdate runs on each bind and stores the row's item and a position lookup, which both click
 * handlers read, so clicks before the first bind do nothing. A like sends the flipped liked flag
 * to repo.updateLikeStatus and applies the list and diff it returns to the shared adapter.
 */
package l.w.c.m.comment

import android.os.Bundle
import app.base.HostActivity
import app.entities2.NotificationItem
import app.message.notice.NotificationPresenter
import app.recyclerview.inject.ObservableItemController
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.ProfilePage
import com.lorvodex.top.router.pages.toBundle
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * A comment (or reply) row: shows the comment and the one it answers; its like button likes or
 * unlikes the comment through the list's data source; the avatar and the name open the
 * commenter's profile.
 */
class CommentItemController :
    ObservableItemController<CommentItemViewHolder, CommentItemController, MemberNodeRouter, NotificationItem>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: NotificationPresenter

    @Inject
    lateinit var adapter: MultiTypeAdapter

    private var item: NotificationItem? = null
    /**
     * A lambda rather than an Int, so the row's position is read at click time, after any list
     * shifts; it returns -1 until the first bind.
     */
    private var position: () -> Int = { -1 }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.likeClicks().subscribeObservableWithCrashAndProvider(this) {
            val msg = item ?: return@subscribeObservableWithCrashAndProvider
            // The new list is set on the adapter before dispatchUpdatesTo, so the adapter's items
            // already match the diff's new list when the updates arrive.
            repo.updateLikeStatus(position(), msg, !msg.commentInfo.liked).subscribeObservableWithCrashAndProvider(this) {
                adapter.items = it.first
                it.second.dispatchUpdatesTo(adapter)
            }
        }
        presenter.userClicks().subscribeObservableWithCrashAndProvider(this) {
            val msg = item ?: return@subscribeObservableWithCrashAndProvider
            val page = ProfilePage(msg.userInfo.userId)
            Routers.build(page.url).with(page.toBundle()).open(activity)
        }
    }

    override fun applyUpdate(position: () -> Int, data: NotificationItem, payloads: Any?) {
        this.position = position
        item = data
        presenter.bindData(data)
    }
}
