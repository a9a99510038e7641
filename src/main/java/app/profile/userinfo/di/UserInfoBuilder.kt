/*
 * Builds the user-info part of a profile page: it inflates the view, creates a controller and
 * wires both into a Dagger component that joins the parent's UserInfoDependencies with a module
 * for this part. createRouter returns a UserInfoRouter holding the view, controller and component
 * together. The component also implements the profile-user and header dependency interfaces, so it
 * can serve as their parent graph.
 */
package app.profile.userinfo.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.UserInfo
import app.profile.di2.ProfileUserBuilder
import app.profile.header.di.HeaderBuilder
import app.profile.header.di.HeaderState
import app.tracking.userpage.ProfileTracker
import app.user.profile.model.UserProfileRepository
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.userInfo.ProfileUserInfoView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import profile.ProfilePageConfig
import javax.inject.Scope

class UserInfoBuilder(dependency: UserInfoDependencies) :
    ViewBuilder<ProfileUserInfoView,
        UserInfoRouter,
        UserInfoBuilder.UserInfoDependencies>(dependency) {


    /**
     * Each call builds a fresh view, controller and component, so scoped objects such as the
     * presenter and subjects are never shared between two routers.
     */
    fun createRouter(parentViewGroup: ViewGroup): UserInfoRouter {
        val view = inflate2(parentViewGroup)
        val controller = UserInfoController()
        val component = app.profile.userinfo.di.UserInfoComponent.builder()
            .setDependencies(dependency)
            .setModule(UserInfoModule(view, controller))
            .build()
        return UserInfoRouter(
            view = view,
            controller = controller,
            component = component
        )
    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): ProfileUserInfoView {
        // With attachToRoot false, parentViewGroup only supplies layout params; the cast throws if
        // the layout's root is not a ProfileUserInfoView.
        return inflater.inflate(
            R.layout.profile_user_info_layout,
            parentViewGroup,
            false
        ) as ProfileUserInfoView
    }

    @Module
    class UserInfoModule(view: ProfileUserInfoView, controller: UserInfoController) :
        ViewHolder<ProfileUserInfoView, UserInfoController>(view, controller) {
        @Provides
        @UserInfoScope
        fun presenter(): UserInfoPresenter {
            return UserInfoPresenter(view)
        }

        /**
         * Scoped, so within one component every consumer gets this same subject; a PublishSubject
         * passes on only items emitted after a subscriber joins.
         */
        @Provides
        @UserInfoScope
        fun booleanSubject(): PublishSubject<Boolean> {
            return PublishSubject.create()
        }

        @Provides
        @UserInfoScope
        fun toolBarModeSubject(): PublishSubject<HeaderState> {
            return PublishSubject.create()
        }
    }

    @UserInfoScope
    @Component(dependencies = [UserInfoDependencies::class], modules = [UserInfoModule::class])
    interface UserInfoComponent : ControllerConsumer<UserInfoController>,
        ProfileUserBuilder.ProfileUserDependencies,
        HeaderBuilder.HeaderDependency {
        // The user part reads the same activity, repository, user stream, tracker and follow
        // events the header does.
        override fun userRepo(): UserProfileRepository = userProfileRepository()
        override fun userProfileUpdateSubject(): BehaviorSubject<UserInfo> = eventStream()
        override fun activity(): HostActivity = hostActivity()
        override fun followEvents(): PublishSubject<Boolean> = visibilityStream()
        override fun tracker(): ProfileTracker = profileTracker()
    }

    /**
     * Supplied by the parent; Dagger turns each method's return value into a binding available in
     * UserInfoComponent.
     */
    interface UserInfoDependencies {
        fun activity(): HostActivity
        fun repo(): UserProfileRepository
        fun userProfileUpdateSubject(): BehaviorSubject<UserInfo>
        fun tracker(): ProfileTracker
        fun appBarOffsetObservable(): Observable<Int>
        fun clickStream(): BehaviorSubject<ProfilePageConfig>
    }

    /**
     * Providers tagged with it return one instance per component, and Dagger requires the
     * component to carry the same scope, as UserInfoComponent does.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class UserInfoScope
}
