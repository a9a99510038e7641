/*
 * Controls one user row. applyUpdate stores the row's position supplier and user and has the
 * presenter show that user. onAttach turns the row's follow taps into a FollowUserEvent on the
 * shared stream and its item taps into a profile page route. Both handlers read the fields
 * applyUpdate last set, so a recycled row acts on its current user.
 */
package app.search.result.user.item

import android.os.Bundle
import app.base.HostActivity
import app.entities2.User2
import app.entities2.event.SearchResultType
import app.recyclerview.inject.ObservableItemController
import app.search.inject.event.FollowUserEvent
import app.search.result.user.UserSearchPresenter
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.PublishSubject
import com.lorvodex.top.router.pages.ProfilePage
import com.lorvodex.top.router.pages.toBundle
import com.lorvodex.android.xhscomm.router.Routers
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * One user row of the results: shows the user, follows or unfollows through the page's follow
 * stream, and opens the user's profile on a tap.
 */
class SearchUserItemController :
    ObservableItemController<UserFollowViewHolder, SearchUserItemController, UserFollowView, User2>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: UserSearchPresenter

    @Inject
    lateinit var searchResultType: SearchResultType

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var followEventObserver: PublishSubject<FollowUserEvent>

    /**
     * Returns -1 until the first update; the supplier is called at tap time, so the position
     * follows list moves.
     */
    private var positionProvider: () -> Int = { -1 }
    private var user: User2? = null

    override fun applyUpdate(position: () -> Int, data: User2, payloads: Any?) {
        positionProvider = position
        user = data
        presenter.bindUser(data)
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.followClicks().subscribeObservableWithCrashAndProvider(this) {
            // Before any update, the event is still sent, with a null user.
            followEventObserver.onNext(FollowUserEvent(positionProvider(), user, searchResultType))
        }
        presenter.itemClicks().subscribeObservableWithCrashAndProvider(this) {
            // Taps before any update do nothing.
            user?.let {
                val scheme = ProfilePage(it.id)
                Routers.build(scheme.url).with(scheme.toBundle()).open(activity)
            }
        }
    }
}
