package app.profile.di

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import account.login.api.AccountManager
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.UserInfo
import app.log2.AppLog
import app.tracking.userpage.ProfileTracker
import app.user.profile.model.UserProfileRepository
import io.reactivex.subjects.BehaviorSubject
import profile.ProfilePageConfig
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import javax.inject.Inject

/**
 * A user's profile page: loads the user from the server and hands it to the header and notes;
 * a new page config from the host (another user) loads again, and so does the page's return into view.
 */
class ProfileController : Controller<DebugInfo, ProfileController, ProfileRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var userRepo: UserProfileRepository

    @Inject
    lateinit var profilePageConfig: BehaviorSubject<ProfilePageConfig>

    @Inject
    lateinit var userProfileUpdateSubject: BehaviorSubject<UserInfo>

    @Inject
    lateinit var tracker: ProfileTracker

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        profilePageConfig.subscribeObservableWithCrashAndProvider(this) {
            userRepo.setUserId(it.userId)
            loadUser()
        }
        // The user loads once the host is resumed, and again each time the page comes back into
        // view (back from editing the profile or from the follow lists), so the header shows the
        // current name, bio and counts.
        activity.lifecycle().filter { it == Lifecycle.Event.ON_RESUME }.subscribeObservableWithCrashAndProvider(this) {
            loadUser()
        }
        val userId = userRepo.getProfileInfo().id
        tracker.trackProfileView(AccountManager.isCurrentUser(userId), userId)
    }

    private fun loadUser() {
        userRepo.fetchProfileInfo().subscribeObservableWithProvider(this, next = {
            userProfileUpdateSubject.onNext(it)
        }, error = { AppLog.errorAppThrowable("ProfileController", it) })
    }
}
