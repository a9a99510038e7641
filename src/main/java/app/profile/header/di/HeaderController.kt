/*
 * Drives the profile toolbar from shared subjects. Each user update rebinds the header, and each
 * HeaderState from the scrolling header swaps the action buttons for the small avatar and follow
 * button and back. The left button goes back, the right one opens settings or the more menu, and
 * the follow button follows, messages or unblocks. Block, unblock and follow all go through
 * changeProfileUser with the repository, the update subject and followEvents. The user is read
 * from userRepo at each click, not kept here.
 */
package app.profile.header.di

import android.content.Intent
import android.os.Bundle
import account.login.api.AccountManager
import account.login.check.withLoginCheck
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.UserInfo
import app.profile.di2.changeProfileUser
import app.profile.di2.openChat
import app.profile.header.dialog.di.MoreOperateItem
import app.tracking.userpage.ProfileTracker
import app.user.profile.model.UserProfileRepository
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.profile.userInfo.header.dialog.UserInfoMoreOperateDialog
import com.telnono.notedetail.report.activity.ReportActivityV2
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import profile.ProfilePageConfig
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The profile's toolbar: back, the user's small avatar and follow button once the user part has
 * scrolled away, and the right button (settings on one's own profile, else the more menu: block,
 * report).
 */
class HeaderController : Controller<ProfileHeaderPresenter, HeaderController, HeaderRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var userRepo: UserProfileRepository

    @Inject
    lateinit var userProfileUpdateSubject: BehaviorSubject<UserInfo>

    @Inject
    lateinit var profilePageConfig: BehaviorSubject<ProfilePageConfig>

    @Inject
    lateinit var toolBarModeEventSubject: PublishSubject<HeaderState>

    @Inject
    lateinit var followEvents: PublishSubject<Boolean>

    @Inject
    lateinit var tracker: ProfileTracker

    /**
     * The last collapsed state acted on; starts false, so an uncollapsed first state only sets the
     * background.
     */
    private var collapsed = false

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        userProfileUpdateSubject.subscribeObservableWithCrashAndProvider(this) {
            // The flag is true when the page config carries a back subject, the same test onBack
            // makes.
            presenter.bindUserInfo(it, profilePageConfig.value?.backClickEventSubject != null)
        }
        toolBarModeEventSubject.subscribeObservableWithCrashAndProvider(this) { onToolBarMode(it) }
        presenter.actionLeftBtnClicks().subscribeObservableWithCrashAndProvider(this) { onBack() }
        presenter.actionRightBtnClicks().subscribeObservableWithCrashAndProvider(this) { onRightClick() }
        presenter.followStatusClicks().subscribeObservableWithCrashAndProvider(this) { onFollowClick() }
    }

    private fun onToolBarMode(state: HeaderState) {
        // The background follows every fraction, but the avatar and buttons change only when
        // collapsed flips, so repeated states do not rerun the animations.
        presenter.setBarBackground("", state.fraction)
        if (state.collapsed == collapsed) return
        collapsed = state.collapsed
        // On one's own profile, collapsing only shows the avatar and expanding only hides it; the
        // follow button is never shown.
        val isMe = AccountManager.isCurrentUser(userRepo.getProfileInfo().id)
        if (collapsed) {
            presenter.showActionBarAvatar()
            if (!isMe) presenter.showFollowStatusBtn()
        } else {
            presenter.hideActionBarAvatar()
            if (!isMe) presenter.animateToActionButtons()
        }
    }

    /** A hosted profile (the note page's drawer) hands back to its host; the profile page closes. */
    private fun onBack() {
        val backClicks = profilePageConfig.value?.backClickEventSubject
        if (backClicks != null) backClicks.onNext(Unit) else activity.finish()
    }

    private fun onRightClick() {
        val user = userRepo.getProfileInfo()
        if (AccountManager.isCurrentUser(user.id)) {
            Routers.build("redtop://settings").open(activity)
            return
        }
        // A fresh subject for each dialog; its subscription is tied to this controller's lifetime,
        // not the dialog's.
        val itemClicks = PublishSubject.create<MoreOperateItem>()
        itemClicks.subscribeObservableWithCrashAndProvider(this) { onMoreItem(it) }
        UserInfoMoreOperateDialog(activity, user, itemClicks).show()
    }

    /** Both entries act as the account: one signed out logs in first. */
    private fun onMoreItem(item: MoreOperateItem) = activity.withLoginCheck {
        val user = userRepo.getProfileInfo()
        when (item) {
            // Block passes null for isFollow, as unblock does; only a follow passes true.
            MoreOperateItem.BLOCK -> change(userRepo.blockUser(), null)
            // The report page gets the type "user" and the profile's id as extras.
            MoreOperateItem.REPORT -> activity.startActivity(Intent(activity, ReportActivityV2::class.java)
                .putExtra("type", "user")
                .putExtra("id", user.id))
        }
    }

    private fun onFollowClick() {
        val user = userRepo.getProfileInfo()
        when {
            // A blocked user's button always unblocks, whatever the follow status.
            user.blocked -> change(userRepo.unblockUser(), null)
            // Followed ("1", "2"): the button offers a message.
            user.followStatus == "1" || user.followStatus == "2" -> activity.openChat(user)
            else -> {
                // Only a new follow is tracked, with the repository's note id.
                tracker.trackFollow(user, userRepo.getNoteId())
                change(userRepo.updateFollow(user.id, true), true)
            }
        }
    }

    /**
     * The single path for every change the header makes to the profile user.
     */
    private fun change(call: Observable<*>, isFollow: Boolean?) =
        changeProfileUser(call, isFollow, userRepo, userProfileUpdateSubject, followEvents)
}
