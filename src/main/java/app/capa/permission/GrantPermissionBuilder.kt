/*
 * Builds the grant-permission screen: it inflates the view, creates a controller, assembles a
 * Dagger component from a module holding the view, controller and host activity plus an empty page
 * module, and returns a router built from all three. The modules expose the presenter and the
 * activity to that component under one shared scope.
 */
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

    /**
     * Each call makes its own view, controller and component, so two built screens share none of
     * them.
     */
    fun build(parentViewGroup: ViewGroup, activity: HostActivity): GrantPermissionRouter {
        val view = inflate2(parentViewGroup)

        val controller = GrantPermissionController()
        val component = PermissionComponent.builder()
                .setContextModule(ContextModule(view, controller, activity))
                .setPageModule(PageModule())
                .build()
        return GrantPermissionRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): GrantPermissionView {
        // Passing false for attachToRoot means the parent only supplies layout params; the cast
        // throws ClassCastException if the layout's root is not a GrantPermissionView.
        return inflater.inflate(R.layout.capa_activity_grant_permission, parentViewGroup, false) as GrantPermissionView
    }

    @Scope
    @Component(modules = [ContextModule::class, PageModule::class], dependencies = [GrantPermissionBuilder.Dependency::class])
    interface GrantPermissionComponent : ControllerConsumer<GrantPermissionController>

    @Module
    class ContextModule(view: GrantPermissionView, controller: GrantPermissionController, private val activity: HostActivity) : ViewHolder<GrantPermissionView, GrantPermissionController>(view, controller) {

        @Scope
        @Provides
        fun providePresenter(): GrantPermissionPresenter {
            // The presenter gets the view that was inflated for this same build call.
            return GrantPermissionPresenter(view)
        }

        @Scope
        @Provides
        fun provideActivity(): HostActivity {
            return activity
        }
    }

    // Required by PermissionComponent's builder; it provides nothing.
    @Module
    class PageModule

    interface Dependency

    // Dagger scope shared by the component and its provided objects.
    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class Scope
}
