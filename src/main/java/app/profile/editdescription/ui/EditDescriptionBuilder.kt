/*
 * Builds the edit-description screen by inflating its view, creating a controller, and wiring
 * both, along with the host activity and the caller's Dependency, into a Dagger component. It then
 * returns a router that holds the view, the controller and the component. The nested module
 * supplies scoped instances of the presenter, the profile updater, the user service and the
 * activity.
 */
package app.profile.editdescription.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.network.config.ServiceLocator
import app.profile.edit.repo.ProfileUpdater
import app.user.profile.model.UserApi
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.editdescription.EditDescriptionView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class EditDescriptionBuilder(dependency: Dependency) : ViewBuilder<EditDescriptionView, EditDescriptionRouter , EditDescriptionBuilder.Dependency>(dependency) {

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): EditDescriptionRouter {
        val view = inflate2(parentViewGroup)
        val interactor = EditDescriptionController()
        // Both modules must be set before build(). The caller's Dependency goes in through
        // setRepositoryModule, and the module carries the view and controller created just above.
        val component = app.profile.editdescription.ui.EditDescriptionComponent.builder()
            .setRepositoryModule(dependency)
            .setContextModule(EditDescriptionModule(view, interactor, activity))
            .build()

        return EditDescriptionRouter(view, interactor, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup) =
        inflater.inflate(R.layout.matrix_activity_edit_description_layout,
            parentViewGroup,
            false) as EditDescriptionView

    interface Dependency

    @Module
    class EditDescriptionModule(view: EditDescriptionView, controller: EditDescriptionController, val activity: HostActivity) : ViewHolder<EditDescriptionView, EditDescriptionController>(view, controller) {


        /**
         * Because of the scope, each component creates at most one presenter, and that presenter
         * wraps the module's view.
         */
        @Provides
        @EditDescriptionScope
        fun providePresenter(): EditDescriptionPresenter = EditDescriptionPresenter(view)

        @Provides
        @EditDescriptionScope
        fun provideRepository(): ProfileUpdater = ProfileUpdater()

        @Provides
        @EditDescriptionScope
        fun provideService(): UserApi = ServiceLocator.createService(UserApi::class.java)

        @Provides
        @EditDescriptionScope
        fun provideActivity(): HostActivity {
            return activity
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class EditDescriptionScope

    @EditDescriptionScope
    @Component(dependencies = [Dependency::class], modules = [EditDescriptionModule::class])
    interface EditDescriptionComponent : ControllerConsumer<EditDescriptionController> {
        fun inject(repo: ProfileUpdater)
    }
}
