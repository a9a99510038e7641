/*
 * Builds the profile header feature: it inflates a ProfileHeaderView, creates a HeaderController,
 * and assembles a scoped injection component from the parent's HeaderDependency plus a
 * HeaderModule wrapping that view and controller. All three go into a HeaderRouter, which the
 * parent attaches and adds to its layout.
 */
package app.profile.header.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.UserInfo
import app.tracking.userpage.ProfileTracker
import app.user.profile.model.UserProfileRepository
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.userInfo.header.ProfileHeaderView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class HeaderBuilder constructor(dependency: HeaderDependency) : ViewBuilder<ProfileHeaderView, HeaderRouter, HeaderBuilder.HeaderDependency>(
    dependency
) {

    /**
     * Each call makes a new view, controller and component, and the module gets the same view and
     * controller as the router, so the presenter and the router work on one view.
     */
    fun buildRouter(parentViewGroup: ViewGroup): HeaderRouter {
        val view = inflate2(parentViewGroup)
        val controller = HeaderController()
        val component = ProfileHeaderComponentImpl
            .builder()
            .setComponent(dependency)
            .setModule(HeaderModule(view, controller))
            .build()
        return HeaderRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ProfileHeaderView {
        // With attachToRoot false, the parent's layout params apply but the view is not added, so
        // the caller must add it; the cast throws if the layout's root is not a ProfileHeaderView.
        return inflater.inflate(
            R.layout.profile_user_info_header_layout,
            parentViewGroup,
            false
        ) as ProfileHeaderView
    }

    /**
     * Whatever the parent passes as dependency must implement this; BehaviorSubject streams replay
     * their latest value to new subscribers, PublishSubject streams do not.
     */
    interface HeaderDependency {
        fun hostActivity(): HostActivity

        fun userProfileRepository(): UserProfileRepository

        fun eventStream(): io.reactivex.subjects.BehaviorSubject<UserInfo>

        fun profileTracker(): ProfileTracker

        fun visibilityStream(): io.reactivex.subjects.PublishSubject<Boolean>

        fun headerStateStream(): io.reactivex.subjects.PublishSubject<HeaderState>

        fun clickStream(): io.reactivex.subjects.BehaviorSubject<profile.ProfilePageConfig>
    }

    @Module
    class HeaderModule(view: ProfileHeaderView, controller: HeaderController) :
        ViewHolder<ProfileHeaderView, HeaderController>(view, controller) {

        /**
         * HeaderScope makes one component instance return a single presenter.
         */
        @Provides
        @HeaderScope
        fun providePresenter(): ProfileHeaderPresenter {
            return ProfileHeaderPresenter(view)
        }
    }

    @HeaderScope
    @Component(
        modules = [HeaderModule::class],
        dependencies = [HeaderDependency::class])
    interface HeaderComponent : ControllerConsumer<HeaderController>

    @Retention(AnnotationRetention.BINARY)
    @Scope
    annotation class HeaderScope
}
