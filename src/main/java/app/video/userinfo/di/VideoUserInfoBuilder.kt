/*
 * Assembles the user-info overlay. build inflates the layout, creates a UserInfoPresenter, and
 * builds a Dagger component from the host's UserInfoDependencies plus a UserInfoModule wrapping
 * that view and presenter. All three are then handed to UserInfoRouter. Dagger can satisfy a
 * FeedEventHandler request, such as the presenter's userConsumer, from getUserConsumer(). The
 * scoped module method supplies the VideoUserInfoPresenter.
 */
package app.video.userinfo.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import notedetail.position.PositionHolder
import com.telnono.notedetail.R
import com.telnono.notedetail.content.video.user.VideoUserInfoView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class VideoUserInfoBuilder(dependency: VideoUserInfoBuilder.UserInfoDependencies)
    : ViewBuilder<VideoUserInfoView, UserInfoRouter, VideoUserInfoBuilder.UserInfoDependencies>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): VideoUserInfoView {
        // The parent is passed only for layout params because attachToRoot is false. The cast
        // fails if the layout's root is not a VideoUserInfoView.
        return inflater.inflate(R.layout.video_item_user_info_layout, parentViewGroup, false) as VideoUserInfoView
    }

    fun build(parentViewGroup: ViewGroup): UserInfoRouter {
        val view = inflate2(parentViewGroup)
        val presenter = UserInfoPresenter()
        // The module has to be set explicitly because it takes constructor arguments that Dagger
        // cannot create on its own.
        val component = app.video.userinfo.di.UserInfoComponent
            .builder()
            .setDependencies(dependency)
            .setModule(UserInfoModule(view, presenter))
            .build()

        return UserInfoRouter(view, presenter, component)
    }

    /**
     * Each getter is a provision method that Dagger uses as the source of its return type inside
     * the component.
     */
    interface UserInfoDependencies {
        fun getActivity(): HostActivity
        fun getActionObservable(): PublishSubject<Any>
        fun getVideoCardInfoSubject(): BehaviorSubject<PositionHolder>
        fun getUserConsumer(): FeedEventHandler
    }

    @Component(dependencies = [UserInfoDependencies::class], modules = [UserInfoModule::class])
    @UserInfoScope
    interface UserInfoComponent : ControllerConsumer<UserInfoPresenter>

    @Module
    class UserInfoModule(view: VideoUserInfoView, controller: UserInfoPresenter)
        : ViewHolder<VideoUserInfoView, UserInfoPresenter>(view, controller) {

        /**
         * Scoped, so one component returns the same VideoUserInfoPresenter every time it is asked.
         */
        @UserInfoScope
        @Provides
        fun provideUserInfoPresenter(): VideoUserInfoPresenter {
            return VideoUserInfoPresenter(view)
        }
    }


    /**
     * The component and the presenter provider carry this same scope, so Dagger accepts the scoped
     * binding and caches it per component.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class UserInfoScope
}
