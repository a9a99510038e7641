/*
 * Binds one mention row and handles its two taps. applyUpdate stores the row's data and a position
 * getter, then hands the data to the presenter. The click handlers read those fields later, so a
 * tap that arrives before the first bind does nothing. A like tap asks the shared notification
 * presenter for a toggled list and applies it to the shared adapter. An avatar tap routes to the
 * profile of the user who made the mention.
 */
package app.message.interact.at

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
 * A mention row: shows who mentioned the account and where; a mention in a comment can be liked
 * or unliked through the list's data source; the avatar opens the user's profile.
 */
class MentionItemController :
    ObservableItemController<MentionItemPresenter, MentionItemController, ListNodeRouter, NotificationItem>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: NotificationPresenter

    @Inject
    lateinit var adapter: MultiTypeAdapter

    private var item: NotificationItem? = null
    /**
     * Returns -1 until applyUpdate supplies the real getter. Because it is a function, a tap reads
     * the row's position at the moment of the tap rather than at bind time.
     */
    private var position: () -> Int = { -1 }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.likeClicks().subscribeObservableWithCrashAndProvider(this) {
            val msg = item ?: return@subscribeObservableWithCrashAndProvider
            // Sends the inverse of the current liked flag, so a liked comment is sent false. The
            // result's first part is the new item list and its second a diff. The items are set
            // before the diff is dispatched so that rebinds read the new list.
            repo.updateLikeStatus(position(), msg, !msg.commentInfo.liked).subscribeObservableWithCrashAndProvider(this) {
                adapter.items = it.first
                it.second.dispatchUpdatesTo(adapter)
            }
        }
        presenter.avatarClicks().subscribeObservableWithCrashAndProvider(this) {
            val msg = item ?: return@subscribeObservableWithCrashAndProvider
            val page = ProfilePage(msg.userInfo.userId)
            Routers.build(page.url).with(page.toBundle()).open(activity)
        }
    }

    override fun applyUpdate(position: () -> Int, data: NotificationItem, payloads: Any?) {
        this.position = position
        item = data
        presenter.bindMessage(data)
    }
}
