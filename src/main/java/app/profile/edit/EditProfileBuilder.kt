/*
 * Builds the profile-edit screen's parts: a fresh item adapter, a controller, and a Dagger
 * component wired from the outer dependency plus a module that holds the adapter, the controller
 * and the host activity. The module gives the adapter to a new presenter and exposes the activity,
 * both scoped to the component. The adapter, controller and component are returned together in a
 * ProfileEditBuilder.
 */
package app.profile.edit

import app.base.HostActivity
import app.core.controller.ControllerConsumer
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Scope
import ui.binder.ControlledBinder
import ui.binder.DependencyBinder

class EditProfileBuilder(dependency: EditProfileDependency) : DependencyBinder<EditProfileItemBinder, ProfileEditBuilder, EditProfileBuilder.EditProfileDependency>(dependency) {

    override fun dependency() = EditProfileItemBinder()
    fun buildController(activity: HostActivity): ProfileEditBuilder{
        // dependency() returns a new adapter on each call, so it is called once here and the same
        // instance feeds both the module's presenter and the returned ProfileEditBuilder.
        val binder = dependency()
        val controller = ProfileEditController()
        val component = app.profile.edit.EditProfileItemComponent.builder()
                .module(dependency)
                .parentComponent(EditProfileModule(binder, controller, activity))
                .build()

        return ProfileEditBuilder(binder, controller, component)
    }

    interface EditProfileDependency {
        fun skinInfoShown(): BehaviorSubject<Boolean>
    }


    @Module
    class EditProfileModule(binder: EditProfileItemBinder, controller: ProfileEditController, val activity: HostActivity)
        : ControlledBinder<EditProfileItemBinder, ProfileEditController>(binder, controller){

        @Provides @EditProfileScope
        fun providePresenter(): ProfileEditPresenter {
            return ProfileEditPresenter(binder)
        }

        @Provides @EditProfileScope
        fun provideActivity(): HostActivity { return activity }
    }

    @EditProfileScope
    @Component(dependencies = [EditProfileBuilder.EditProfileDependency::class], modules = [EditProfileBuilder.EditProfileModule::class])
    interface EditProfileComponent: ControllerConsumer<ProfileEditController>

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class EditProfileScope
}
