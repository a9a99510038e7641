/*
 * Drives a paged user-list screen whose title depends on the page type and on whether the user id
 * belongs to the current account. On attach, it copies the user id and page type from the host
 * activity's intent into the injected UserListStore, then binds the injected MultiTypeAdapter
 * through the presenter. Initial loads, load-more, refresh and EventBus follow events all end by
 * setting the adapter's items and dispatching the accompanying diff.
 */
package app.profile.follow

import android.os.Bundle
import app.core.controller.Controller
import app.log2.AppLog
import account.login.api.AccountManager
import app.feedback.tag.FollowEvent
import app.feedback.tag.FollowEventSource
import xy.utils.eventbus.EventBus
import xy.utils.ext.subscribeObservableWithCrashActionAndProvider
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import app.base.HostActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.profile.R
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class FollowListController : Controller<FollowListView, FollowListController, UserListLinker>() {

    @Inject
    lateinit var userRepo: UserListStore

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var activity: HostActivity

    /**
     * Order matters: readIntentExtras must run before setupView, because choosing the title reads
     * the user id and page type that it stores.
     */
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        readIntentExtras()
        setupView()
        subscribeEvents()
    }

    private fun readIntentExtras() {
        val extras = activity.intent
        // A missing extra becomes an empty string rather than null.
        userRepo.userId = extras.getStringExtra("user_id") ?: ""
        userRepo.setPageType(extras.getStringExtra("page_type") ?: "")
        // The first page is requested here, before setupView has given the adapter to the view.
        loadData()
    }

    private fun setupView() {
        // Example: the current user with page type FANS gets profile_my_fans. Another user with
        // FOLLOWS falls to else, as does any other user's page type that is not FANS.
        val titleRes = when {
            AccountManager.isCurrentUser(userRepo.userId) && userRepo.getPageType() == FollowType.FANS -> R.string.profile_my_fans
            AccountManager.isCurrentUser(userRepo.userId) && userRepo.getPageType() == FollowType.FOLLOWS -> R.string.profile_my_follows
            userRepo.getPageType() == FollowType.FANS -> R.string.profile_others_fans
            else -> R.string.profile_others_follows
        }

        presenter.setTitle(titleRes)
        presenter.setAdapter(adapter)

        subscribeFollowEvents()
    }

    private fun subscribeEvents() {
        presenter.backClicks().subscribeObservableWithCrashActionAndProvider(this, activity::finish)
        // The presenter's load-more stream is given a check that the store is not busy, and each
        // emission loads the next data.
        presenter.loadMoreEvents { !userRepo.isBusy() }.subscribeObservableWithCrashActionAndProvider(this, this::loadData)
        presenter.refreshEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithCrashAndProvider(this) { loadData() }
    }

    private fun subscribeFollowEvents() {
        EventBus.observeType(FollowEvent::class.java)
            // ignore follow events whose source is the user list
            .filter { it.source != FollowEventSource.USER_LIST }
            .subscribeObservableWithCrashAndProvider(this) { followEvent ->
                userRepo.onFollowChanged(followEvent)
                    .subscribeObservableWithProvider(
                        this,
                        next = { (items, diff) ->
                            adapter.items = items
                            diff.dispatchUpdatesTo(adapter)
                        },
                        error = { error -> AppLog.errorAppThrowable("listenFollowCommonBusEvents", error) }
                    )
            }
    }

    /**
     * Shared by the first load, load-more and refresh. Each successful emission replaces the
     * items, then hides loading and ends the refresh state. Errors are only logged.
     */
    private fun loadData() {
        userRepo.loadList()
            .subscribeObservableWithProvider(
                this,
                next = { (items, diff) ->
                    adapter.items = items
                    diff.dispatchUpdatesTo(adapter)
                    presenter.hideLoading()
                    presenter.finishRefresh()
                },
                error = { error -> AppLog.errorAppThrowable("loadData", error) }
            )
    }

}
