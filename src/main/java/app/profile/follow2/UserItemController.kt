/*
 * Controls one row of the follows or fans list. applyUpdate stores the bound user and a position
 * getter, and the click streams set up in onAttach read them later, so taps before the first bind
 * do nothing. A follow tap asks UserListStore to flip the follow state at the row's current
 * position. It then replaces the shared adapter's items, dispatches the returned diff and posts a
 * FollowEvent. A row tap opens that user's profile page.
 */
package app.profile.follow2

import android.os.Bundle
import app.base.HostActivity
import app.entities2.User2
import app.feedback.tag.FollowEvent
import app.feedback.tag.FollowEventSource
import app.log2.AppLog
import app.profile.follow.UserListStore
import app.recyclerview.inject.ObservableItemController
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.ProfilePage
import com.lorvodex.top.router.pages.toBundle
import xy.utils.eventbus.EventBus
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import javax.inject.Inject

/**
 * One user row of the follows/fans list: shows the user, follows or unfollows them, opens their
 * profile.
 */
class UserItemController : ObservableItemController<FollowItemViewHolder, UserItemController, FollowItemLinker, User2>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: UserListStore

    @Inject
    lateinit var adapter: MultiTypeAdapter

    /**
     * A function rather than a number, so the position is read at tap time after other rows may
     * have moved; -1 until bound.
     */
    private var position: () -> Int = { -1 }
    private var user: User2? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.followStatusClicks().subscribeObservableWithCrashAndProvider(this) {
            user?.let { toggleFollow(it) }
        }
        presenter.itemClicks().subscribeObservableWithCrashAndProvider(this) {
            user?.let {
                val page = ProfilePage(it.id)
                Routers.build(page.url).with(page.toBundle()).open(activity)
            }
        }
    }

    override fun applyUpdate(position: () -> Int, data: User2, payloads: Any?) {
        this.position = position
        this.user = data
        presenter.bindUser(data)
    }

    private fun toggleFollow(user: User2) {
        // Followed and mutual (1, 2) unfollow; anything else follows.
        val isFollow = user.fstatus != 1 && user.fstatus != 2
        // The items are set before the diff is dispatched so the adapter binds against the new
        // list. On error the failure is only logged and the adapter is left as it was.
        repo.toggleFollow(position(), user, isFollow)
            .subscribeObservableWithProvider(this, next = { (items, diff) ->
                adapter.items = items
                diff.dispatchUpdatesTo(adapter)
                EventBus.post(FollowEvent(isFollow, FollowEventSource.USER_LIST, user.id))
            }, error = { AppLog.errorAppThrowable("toggleFollow", it) })
    }
}
