/*
 * Drives the header's user part: each UserInfo on the shared update subject rebinds the view. Its
 * buttons start a follow change, open a list, open the profile editor or start a chat. A follow
 * change runs through changeProfileUser, which on success pushes the repository's profile back
 * onto that same subject, so the view is rebound from the result. Unfollowing is the only change
 * that waits for the confirm dialog, whose result arrives on confirmDialogResult.
 */
package app.profile.di2

import android.content.Intent
import android.os.Bundle
import account.login.api.AccountManager
import app.base.HostActivity
import app.confirm.dialog.ConfirmDialogData
import app.core.controller.Controller
import app.entities2.UserInfo
import app.entities2.isFollow
import app.tracking.userpage.ProfileTracker
import app.user.profile.model.UserProfileRepository
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.follow.UserListActivity
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The user part of a profile's header: shows the user, follows, unfollows (after a confirm) or
 * unblocks them, and opens their follows and fans lists.
 */
class ProfileUserController : Controller<ProfileHeaderPresenter, ProfileUserController, ConfirmDialogPresenter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var userRepo: UserProfileRepository

    @Inject
    lateinit var userProfileUpdateSubject: BehaviorSubject<UserInfo>

    @Inject
    lateinit var followEvents: PublishSubject<Boolean>

    @Inject
    lateinit var confirmDialogResult: PublishSubject<ConfirmDialogData>

    @Inject
    lateinit var tracker: ProfileTracker

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        userProfileUpdateSubject.subscribeObservableWithCrashAndProvider(this) { bind(it) }
        presenter.followButtonClicks().subscribeObservableWithCrashAndProvider(this) { onFollowClick() }
        // A confirm from the dialog unfollows the user whose id the dialog data carries, and
        // reports false as the new follow state.
        confirmDialogResult.subscribeObservableWithCrashAndProvider(this) { change(userRepo.updateFollow(it.userId, false), false) }
        presenter.fansClicks().subscribeObservableWithCrashAndProvider(this) { openList("fans") }
        presenter.followCountClicks().subscribeObservableWithCrashAndProvider(this) { openList("follows") }
        presenter.editClicks().subscribeObservableWithCrashAndProvider(this) {
            Routers.build("redtop://edit_profile").open(activity)
        }
        presenter.imClicks().subscribeObservableWithCrashAndProvider(this) { activity.openChat(userRepo.getProfileInfo()) }
    }

    private fun bind(user: UserInfo) {
        presenter.bindUserProfile(user)
        presenter.bindStats(user)
        // Which follow buttons appear depends on whether the shown user is the signed-in account.
        presenter.bindFollowButtons(AccountManager.isCurrentUser(user.id), user)
    }

    private fun onFollowClick() {
        val user = userRepo.getProfileInfo()
        when {
            // Blocking is checked first, so a blocked user is only unblocked, whatever the follow
            // state. A null follow state means no follow event is sent.
            user.blocked -> change(userRepo.unblockUser(), null)
            // Unfollowing asks first; the dialog's confirm comes back through confirmDialogResult.
            user.isFollow() -> linker?.showConfirmDialog(ConfirmDialogData(
                activity.getString(R.string.profile_unfollow_confirm), "",
                activity.getString(R.string.profile_cancel), activity.getString(R.string.profile_confirm), user.id))
            else -> change(userRepo.updateFollow(user.id, true), true)
        }
    }

    /**
     * Passes this controller's subjects along, so the result of the change reaches the view and
     * the page.
     */
    private fun change(call: Observable<*>, isFollow: Boolean?) =
        changeProfileUser(call, isFollow, userRepo, userProfileUpdateSubject, followEvents)

    private fun openList(pageType: String) {
        // The list activity receives the shown user's id and which list to show, fans or follows.
        activity.startActivity(Intent(activity, UserListActivity::class.java)
            .putExtra("user_id", userRepo.getProfileInfo().id)
            .putExtra("page_type", pageType))
    }
}
