/*
 * Assembles the edit-name screen by inflating its view, creating a controller, and building a
 * Dagger component around them, then returns all three inside a router. The nested module feeds
 * the component the host activity, a presenter bound to the inflated view, a profile updater and a
 * user service from the service locator.
 */
package app.profile.editname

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
import com.lorvodex.top.profile.edit.editnickname.EditNewNameView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class EditNewNameBuilder(dependency: EditNewNameDependencies) :
    ViewBuilder<EditNewNameView, EditNameRouter, EditNewNameBuilder.EditNewNameDependencies>(
        dependency
    ) {
    /**
     * Every provider marked with this scope yields one cached instance per component, so each
     * build call gets its own set.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class EditNewNameScope

    interface EditNewNameDependencies

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): EditNameRouter {
        val view = inflate2(parentViewGroup)
        val controller = EditNameController()
        // The component is built only after the view exists, because the module needs it for the
        // presenter.
        val component =
            DaggerEditNewNameComponent
                .builder()
                .dependencies(dependency)
                .module(EditNewNameModule(view, controller, activity))
                .build()
        return EditNameRouter(view, controller, component)
    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): EditNewNameView {
        // attachToRoot is false so the caller decides when to add the view, and the cast throws if
        // the layout root is not an EditNewNameView.
        return inflater.inflate(
            R.layout.matrix_activity_new_nickname_edit,
            parentViewGroup,
            false
        ) as EditNewNameView
    }

    @Component(dependencies = [EditNewNameDependencies::class],
        modules = [EditNewNameModule::class])
    @EditNewNameScope
    interface EditNewNameComponent : ControllerConsumer<EditNameController> {
        /**
         * Fills injected fields on a ProfileUpdater created outside the component.
         */
        fun inject(repo: ProfileUpdater)
    }

    @Module
    class EditNewNameModule(
        view: EditNewNameView,
        controller: EditNameController,
        val activity: HostActivity
    ) :
        ViewHolder<EditNewNameView, EditNameController>(view, controller) {
        @Provides
        @EditNewNameScope
        fun getHostActivity(): HostActivity {
            return activity
        }

        @Provides
        @EditNewNameScope
        fun providePresenter(): EditNewNamePresenter {
            // Uses the view held by the module, the same instance the router receives.
            return EditNewNamePresenter(view)
        }

        @Provides
        @EditNewNameScope
        fun provideRepository(): ProfileUpdater {
            return ProfileUpdater()
        }

        @Provides
        @EditNewNameScope
        fun provideNicknameService(): UserApi {
            return ServiceLocator.getService(UserApi::class.java)
        }

    }
}
