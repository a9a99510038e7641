/*
 * Runs the recommended users list. On attach it registers the row binder, wires back and load-more
 * events, and loads the first page. Each repository result, whether a new page or a follow change,
 * arrives as a full list that replaces the adapter's items. activity and repo are set by the
 * builder's component and must be in place before onAttach.
 */
package com.lorvodex.top.profile.recommend

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.User2
import app.feedback.tag.FollowEvent
import app.feedback.tag.FollowEventSource
import app.log2.AppLog
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.ProfilePage
import com.lorvodex.top.router.pages.toBundle
import io.reactivex.Observable
import xy.utils.eventbus.EventBus
import xy.utils.ext.subscribeObservableWithCrashActionAndProvider
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

/**
 * The recommended users page: lists the server's recommendations page by page; each row follows or
 * unfollows its user, or opens their profile.
 */
class RecommendUserController : Controller<RecommendUserPresenter, RecommendUserController, RecommendUserLinker>() {

    lateinit var activity: HostActivity

    lateinit var repo: RecommendUserRepository

    private val adapter = MultiTypeAdapter()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        adapter.register(User2::class.java, RecommendUserItemBinder(::toggleFollow, ::openProfile))
        presenter.setAdapter(adapter)
        presenter.backClicks().subscribeObservableWithCrashActionAndProvider(this, activity::finish)
        // Hands the repository's check to the presenter, which decides when to emit load-more
        // events.
        presenter.loadMoreEvents { repo.canLoadMore() }.subscribeObservableWithCrashAndProvider(this) { load() }
        load()
    }

    private fun load() {
        show(repo.loadMore())
    }

    private fun toggleFollow(position: Int, user: User2) {
        // A negative position is ignored, so no request is sent.
        if (position < 0) return
        // Followed and mutual (1, 2) unfollow; anything else follows.
        val isFollow = user.fstatus != 1 && user.fstatus != 2
        // The follow event is posted for each result the repository emits, with the direction
        // worked out before the call.
        show(repo.toggleFollow(position, isFollow).doOnNext {
            EventBus.post(FollowEvent(isFollow, FollowEventSource.USER_LIST, user.id))
        })
    }

    private fun show(users: Observable<List<User2>>) {
        // Errors are only logged, and the list keeps its old items.
        users.subscribeObservableWithProvider(this, next = {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }, error = { AppLog.errorAppThrowable("RecommendUserController", it) })
    }

    private fun openProfile(user: User2) {
        val page = ProfilePage(user.id)
        Routers.build(page.url).with(page.toBundle()).open(activity)
    }
}
