/*
 * Creates the user part of a profile header the same way the page is built: it inflates the view,
 * pairs it with a new ProfileUserController and builds the component from ProfileUserModule and
 * the parent's dependencies. The module's single confirm subject connects the unfollow dialog to
 * the controller. ProfileUserApi hands that subject to the dialog as its confirmClicks, and the
 * dialog's host is the activity.
 */
package app.profile.di2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.confirm.dialog.ConfirmBuilder
import app.confirm.dialog.ConfirmDialogData
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.UserInfo
import app.tracking.userpage.ProfileTracker
import app.user.profile.model.UserProfileRepository
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.userInfo.user.ProfileUserView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Builds the user part of a profile's header: avatar, name, description, counts and the follow
 * button, with the confirm dialog its unfollow asks through.
 */
class ProfileUserBuilder(dependency: ProfileUserDependencies) :
    ViewBuilder<ProfileUserView, ConfirmDialogPresenter, ProfileUserBuilder.ProfileUserDependencies>(dependency) {

    fun createRouter(parentViewGroup: ViewGroup): ConfirmDialogPresenter {
        // The view comes first because the module wraps it together with the controller.
        val view = inflate2(parentViewGroup)
        val controller = ProfileUserController()
        val component = ProfileUserComponent.builder()
            .module(ProfileUserModule(view, controller))
            .dependencies(dependency)
            .build()
        return ConfirmDialogPresenter(view, controller, component)
    }

    /**
     * The view is inflated without being attached, and the layout root must be a ProfileUserView
     * for the cast to hold.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ProfileUserView =
        inflater.inflate(R.layout.profile_user_info_user_layout, parentViewGroup, false) as ProfileUserView

    /** What the parent hands the user part. */
    interface ProfileUserDependencies {
        fun userRepo(): UserProfileRepository
        fun userProfileUpdateSubject(): BehaviorSubject<UserInfo>
        fun activity(): HostActivity
        fun followEvents(): PublishSubject<Boolean>
        fun tracker(): ProfileTracker
    }

    class ProfileUserModule(view: ProfileUserView, controller: ProfileUserController) :
        ViewHolder<ProfileUserView, ProfileUserController>(view, controller) {

        /**
         * Created once per module and returned by each call, so whoever posts a confirm and
         * whoever listens for it use one subject.
         */
        private val confirmResults = PublishSubject.create<ConfirmDialogData>()

        fun presenter(): ProfileHeaderPresenter = ProfileHeaderPresenter(view)

        /** The unfollow confirm dialog's confirms. */
        fun confirmDialogResults(): PublishSubject<ConfirmDialogData> = confirmResults
    }

    /** The confirm dialog takes this component as its parent. */
    interface ProfileUserApi : ControllerConsumer<ProfileUserController>, ConfirmBuilder.ParentComponent {
        fun confirmDialogResults(): PublishSubject<ConfirmDialogData>
        fun lifecycle(): HostActivity

        /**
         * ConfirmBuilder's parent members map onto this component: confirms go to
         * confirmDialogResults(), and the dialog's host is whatever lifecycle() returns.
         */
        override val confirmClicks: Subject<ConfirmDialogData>
            get() = confirmDialogResults()

        override val dialog: HostActivity
            get() = lifecycle()
    }
}
