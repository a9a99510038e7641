/*
 * Builds the gender-editing screen by inflating its view, creating a controller and assembling a
 * Dagger component from the parent's dependency and a module that wraps the view, controller and
 * host activity. It returns a router holding all three. The module supplies the profile updater,
 * host activity, interactor and user API service, each scoped so that one component reuses a
 * single instance.
 */
package editgender.di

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
import com.lorvodex.top.profile.edit.editgender.EditGenderView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class EditGenderBuilder(dependency: Dependency) : ViewBuilder<EditGenderView, EditGenderRouter, EditGenderBuilder.Dependency>(dependency) {
    fun build(parentViewGroup: ViewGroup,  activity: HostActivity): EditGenderRouter {
        val view = inflate2(parentViewGroup)
        val controller = EditGenderController()
        val component = editgender.di.EditGenderComponent.builder()
            .setRepositoryModule(dependency)
            .setContextModule(EditGenderModule(view, controller, activity))
            .build()

        return EditGenderRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): EditGenderView {
        // Passing false leaves attaching to the parent, and the cast throws if the layout's root
        // is not an EditGenderView.
        return inflater.inflate(R.layout.matrix_activity_new_gender_layout, parentViewGroup, false) as EditGenderView
    }

    /**
     * Declares no members, so the component takes nothing from the parent beyond this type.
     */
    interface Dependency {

    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class EditGenderScope

    @EditGenderScope
    @Component(modules = [EditGenderModule::class], dependencies = [Dependency::class])
    interface EditGenderComponent : ControllerConsumer<EditGenderController> {
        /**
         * Fills the injected members of a ProfileUpdater built outside Dagger.
         */
        fun inject(repo: ProfileUpdater)
    }

    @Module
    class EditGenderModule(view: EditGenderView, controller: EditGenderController, val activity: HostActivity)
        : ViewHolder<EditGenderView, EditGenderController>(view, controller) {
        @Provides
        @EditGenderScope
        fun createRepo() = ProfileUpdater()

        @Provides
        @EditGenderScope
        fun getHostActivity() = activity

        /**
         * The interactor is built around the same view instance the router holds.
         */
        @Provides
        @EditGenderScope
        fun getInteractor() = EditGenderInteractor(view)

        @Provides
        @EditGenderScope
        fun getGenderService() = ServiceLocator.getService(UserApi::class.java)
    }
}
