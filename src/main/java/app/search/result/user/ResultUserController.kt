/*
 * Runs one search-results list of users. It searches again when a keyword arrives or when the view
 * becomes visible with a stale keyword. It loads more pages on a load-more trigger and toggles
 * follow state from follow events. Each repo result is written into the shared adapter. onAttach
 * must run first, because it gives the adapter to presenter and opens every subscription.
 */
package app.search.result.user

import android.os.Bundle
import app.entities2.User2
import app.entities2.event.SearchResultType
import app.log2.AppLog
import app.search.inject.SearchBasePresenter
import app.search.inject.KeywordEvent
import app.search.inject.event.FollowUserEvent
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import app.widgets.dialog.FollowNotifyDialog
import javax.inject.Inject
import javax.inject.Named

class ResultUserController : SearchBasePresenter<ResultUserRepo, ResultUserController, SearchRouter>() {
    @Inject
    @field:Named("adapter_user")
    lateinit var adapter: com.drakeet.multitype.MultiTypeAdapter

    @Inject
    lateinit var repo: UserSearchPresenter

    @Inject
    lateinit var followUserObserver: io.reactivex.subjects.PublishSubject<FollowUserEvent>

    @Inject
    lateinit var searchResultType: SearchResultType

    private var keyword = ""

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.setAdapter(adapter)
        presenter.visibleChange().subscribeObservableWithCrashAndProvider(this) {
            // A search runs only on becoming visible while the stored keyword differs from repo's
            // value. For example, stored "a" against repo "ab" reloads, while two equal keywords
            // skip the search.
            if (it && (keyword != repo.getSearchKeyWordValue())) {
                loadData()
            }
        }
        presenter.loadMoreTrigger { repo.canLoadMore() }.subscribeObservableWithCrashAndProvider(this) {
            loadMore()
        }
        subscribeFollowUser()
    }

    private fun loadMore() =
        repo.loadMoreUsers()
            .subscribeObservableWithProvider(this, { (info, diff) ->
                adapter.items = info
                // Items are replaced first and then the diff is dispatched, so only the changed
                // rows are updated.
                diff.dispatchUpdatesTo(adapter)
            }, { AppLog.errorAppThrowable("ResultUserController", it) })

    private fun updateKeyword(keyword: String) {
        // A repeated keyword is ignored. A new keyword is stored even while hidden, but it is
        // searched only if the view is visible.
        if (keyword == this.keyword) return

        this.keyword = keyword
        if (presenter.isVisible()) {
            loadData()
        }
    }

    private fun loadData() {
        activity.showLoading()
        repo.searchUsers(keyword)
            .subscribeObservableWithProvider(this,
                {
                    // The loading indicator shown above is hidden on both the success and the
                    // error path.
                    activity.hideLoading()
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                    // A fresh result set replaces the whole list, so the view returns to the top.
                    presenter.scrollToPosition(0)
                    // A short first page cannot be scrolled to trigger paging, so fetch more right away.
                    if (adapter.items.size < 20 && repo.canLoadMore()) {
                        loadMore()
                    }
                },
                {
                    activity.hideLoading()
                })
    }

    private fun followOrUnfollowUser(position: Int, user: User2?) {
        user?.run {
            // The requested state is the opposite of the user's current followed flag. A null user
            // does nothing.
            repo.updateUserFollow(position, this, !followed)
                .subscribeObservableWithProvider(
                    this@ResultUserController,
                    {
                        adapter.items = it.first
                        it.second.dispatchUpdatesTo(adapter)
                        FollowNotifyDialog.show(activity)
                    },
                    {
                        AppLog.errorAppThrowable("followBtnClicks", it)
                    })
        }
    }

    private fun subscribeFollowUser() {
        followUserObserver.subscribeObservableWithCrashAndProvider(this) {
            // Every event on the shared subject is checked, and only those matching this
            // controller's searchResultType are handled.
            if (searchResultType == it.resultType) {
                followOrUnfollowUser(it.position, it.user)
            }
        }
    }

    override fun handleSearchActions(action: Any) {
        // Any action other than KeywordEvent is ignored.
        when (action) {
            is KeywordEvent -> updateKeyword(action.keyword)
        }
    }
}
