/*
 * Builds the editing graph for a profile avatar screen from the outer dependencies this feature is
 * given. createComponent makes one binder and one controller, wraps them with the host activity in
 * ProfileModule, and feeds that module and the dependencies to the AvatarItemComponent builder.
 * The resulting injector, binder and controller are handed together to a new EditAvatarPresenter.
 */
package app.profile.edit.avatar

import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.network.config.ServiceLocator
import app.profile.edit.repo.ProfileUpdater
import app.user.profile.model.UserApi
import ui.binder.ControlledBinder
import ui.binder.DependencyBinder

class ProfileFeature
    constructor(dependency: ProfileDependencies) :
    DependencyBinder<ProfileBinder, EditAvatarPresenter, ProfileFeature.ProfileDependencies>(dependency)
{
    // The BehaviorSubject replays its latest value to new subscribers, while the PublishSubject
    // only delivers events emitted after subscribing.
    interface ProfileDependencies
    {
        fun skinInfoShown(): io.reactivex.subjects.BehaviorSubject<Boolean>
        fun getEventRelay(): io.reactivex.subjects.PublishSubject<Any>
    }

    @ProfileScope
    @dagger.Component
            (
            dependencies = [ProfileDependencies::class],
            modules = [ProfileModule::class]
    )
    interface ProfileInjector :
            ControllerConsumer<EditAvatarController>
    {
        // Fills the members of an already created ProfileUpdater from this scoped graph.
        fun inject(repo: ProfileUpdater)
    }

    @dagger.Module
    class ProfileModule
    (
            binder: ProfileBinder,
            controller: EditAvatarController,
            val activity: HostActivity
    )
        : ControlledBinder<ProfileBinder, EditAvatarController>
        (
            binder,
            controller
    )
    {
        // Each provider is ProfileScope, so within one component the activity, service, repository
        // and click provider are created once and shared.
        @dagger.Provides
        @ProfileScope
        fun provideActivity(): HostActivity = activity

        @dagger.Provides
        @ProfileScope
        fun provideService(): UserApi =
                ServiceLocator
                        .getService(UserApi::class.java)

        @dagger.Provides
        @ProfileScope
        fun provideRepository() = ProfileUpdater()

        @dagger.Provides
        @ProfileScope
        fun providePresenter() = EditAvatarClickProvider(binder)
    }

    // BINARY retention keeps the annotation in class files but hides it from runtime reflection.
    @Retention(AnnotationRetention.BINARY)
    @javax.inject.Scope
    annotation class ProfileScope

    // Each call yields a fresh ProfileBinder, so createComponent calls it once and reuses that
    // result.
    override fun dependency() = ProfileBinder()

    fun createComponent(activity: HostActivity): EditAvatarPresenter
    {
        val binder = dependency()
        val controller = EditAvatarController()

        val injector =
                AvatarItemComponent.builder()
                        .module(dependency)
                        .parentComponent(ProfileModule(binder, controller, activity))
                        .build()

        // The same binder instance goes to both the presenter and the module, so the click provider built
        // in providePresenter and the presenter act on one binder.
        return EditAvatarPresenter(binder, controller, injector)
    }


}
