/*
 * Binds one like row. applyUpdate keeps the latest item and passes it to the presenter for
 * display. The single avatar-or-name click stream routes to that item's user profile. A click that
 * arrives before the first bind is ignored because item is still null.
 */
package app.message.like.di

import android.os.Bundle
import app.base.HostActivity
import app.entities2.NotificationItem
import app.recyclerview.inject.ObservableItemController
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.ProfilePage
import com.lorvodex.top.router.pages.toBundle
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * A like (or collect) row: shows who liked what, and opens that user's profile from the avatar or
 * the name.
 */
class LikeMessageController :
    ObservableItemController<LikeMessagePresenter, LikeMessageController, LikeMessageHolder, NotificationItem>() {

    @Inject
    lateinit var activity: HostActivity

    private var item: NotificationItem? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.avatarAndNameClicks().subscribeObservableWithCrashAndProvider(this) {
            val msg = item ?: return@subscribeObservableWithCrashAndProvider
            val page = ProfilePage(msg.userInfo.userId)
            Routers.build(page.url).with(page.toBundle()).open(activity)
        }
    }

    /**
     * The position getter is not kept, since no handler here needs the row's place.
     */
    override fun applyUpdate(position: () -> Int, data: NotificationItem, payloads: Any?) {
        item = data
        presenter.bindMessage(data)
    }
}
