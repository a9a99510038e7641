package app.capa.permission

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.permission.GrantPermissionView
import dagger.Component
import dagger.Module
import dagger.Provides

class GrantPermissionBuilder(dependency: GrantPermissionBuilder.Dependency) :
        ViewBuilder<GrantPermissionView, GrantPermissionRouter, GrantPermissionBuilder.Dependency>(dependency) {

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): GrantPermissionRouter {
        val view = inflate(parentViewGroup)

        val controller = GrantPermissionController()
        // A new component is built on every call, so scoped objects are not shared between two
        // separate builds of this screen.
        val component = DaggerGrantPermissionBuilder_GrantPermissionComponent.builder()
                .dependency(dependency)
                .viewModule(ViewModule(view, controller, activity))
                .build()
        return GrantPermissionRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): GrantPermissionView {
        // Passing false lets the parent's layout params apply without attaching the view; the
        // ViewBuilder base attaches it later.
        return inflater.inflate(R.layout.capa_activity_grant_permission, parentViewGroup, false) as GrantPermissionView
    }

    /**
     * Because the component and both provider methods carry this scope, each built component keeps
     * one interactor and one activity reference and returns that same instance on every request
     * within it.
     */
    @Scope
    @Component(modules = [ViewModule::class], dependencies = [GrantPermissionBuilder.Dependency::class])
    interface GrantPermissionComponent : ControllerConsumer<GrantPermissionController>

    @Module
    class ViewModule(view: GrantPermissionView, controller: GrantPermissionController, private val activity: HostActivity) : ViewHolder<GrantPermissionView, GrantPermissionController>(view, controller) {

        @Scope
        @Provides
        fun provideInteractor(): GrantPermissionInteractor {
            // The interactor gets the view that was inflated for this same build call.
            return GrantPermissionInteractor(view)
        }

        @Scope
        @Provides
        fun getActivity(): HostActivity {
            return activity
        }
    }

    interface Dependency

    // Dagger scope shared by the component and its provided objects.
    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class Scope
}
