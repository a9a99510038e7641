package profile.edit.redid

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
import com.lorvodex.top.profile.edit.editredid.EditNewRedIdView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

/**
 * Builds the edit-red-id screen; createRouter wires a new view, controller and Dagger component
 * into an EditRedIdRouter.
 */
class EditNewRedIdBuilder(dependency: EditNewRedIdDependency): ViewBuilder<EditNewRedIdView, EditRedIdRouter, EditNewRedIdBuilder.EditNewRedIdDependency>(dependency) {

    /**
     * The component lists this interface as a dependency, so createRouter must hand the builder's
     * dependency object to the component builder.
     */
    interface EditNewRedIdDependency

    /**
     * Providers tagged with this scope return one shared instance per component built in
     * createRouter.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class EditNewRedIdScope

    /**
     * The module keeps the view and controller through ViewHolder and supplies the activity,
     * repository, presenter and service to the component.
     */
    @Module
    class EditNewRedIdModule(
        view: EditNewRedIdView,
        controller: EditRedIdController,
        val activity: HostActivity
    ): ViewHolder<EditNewRedIdView, EditRedIdController>(view, controller) {

        @Provides
        @EditNewRedIdScope
        fun getActivityContext() :HostActivity{
            return activity
        }

        @Provides
        @EditNewRedIdScope
        fun provideRepo(): ProfileUpdater{
            return ProfileUpdater()
        }

        /**
         * The presenter is bound to the same view instance the component was built around.
         */
        @Provides
        @EditNewRedIdScope
        fun providePresenter(): EditRedIdPresenter {
            return EditRedIdPresenter(view)
        }

        /**
         * One UserApi per component, created through ServiceLocator.
         */
        @Provides
        @EditNewRedIdScope
        fun provideEditRedIdService(): UserApi {
            return ServiceLocator.createService(UserApi::class.java)
        }
    }

    @Component(
        dependencies = [EditNewRedIdDependency::class],
        modules = [EditNewRedIdModule::class]
    )
    @EditNewRedIdScope
    interface EditNewRedIdComponent : ControllerConsumer<EditRedIdController>{

        /**
         * Field-injects an existing ProfileUpdater from this component's bindings.
         */
        fun inject(repo: ProfileUpdater)
    }

    /**
     * Each call makes a fresh view, controller and component, so routers never share scoped
     * objects.
     */
    fun createRouter(parentViewGroup: ViewGroup, activity: HostActivity): EditRedIdRouter {
        val view = inflate2(parentViewGroup)
        val controller = EditRedIdController()
        // The module has no no-argument constructor, so Dagger cannot create it and it must be
        // passed here along with the dependency.
        val component = DaggerEditNewRedIdComponent.builder()
                .dependencies(dependency)
                .module(EditNewRedIdModule(view, controller, activity))
                .build()
        return EditRedIdRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): EditNewRedIdView {
        // The parent is not attached to, and the cast requires the layout's root element to be an
        // EditNewRedIdView.
        return inflater.inflate(R.layout.matrix_activity_new_red_id_layout, parentViewGroup, false) as EditNewRedIdView
    }
}
