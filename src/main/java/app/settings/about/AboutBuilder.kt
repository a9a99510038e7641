/*
 * Builds the about screen. build inflates the layout, creates a fresh controller and wires a
 * Dagger component whose module supplies a presenter over that view and the host activity. It then
 * returns a router bundling view, controller and component. AboutScope ties those bindings to one
 * component instance, so each build call yields its own presenter.
 */
package app.settings.about

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.top.R
import com.lorvodex.top.settings.about.AboutView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class AboutBuilder(dependency: Dependency) :
    ViewBuilder<AboutView, AboutRouter, AboutBuilder.Dependency>(dependency) {

    interface Dependency

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): AboutRouter {
        val view = inflate2(parentViewGroup)
        val controller = AboutController()
        // The component is built after the view and controller exist because the module is
        // constructed from them.
        val component = app.settings.about.AboutComponent.builder()
            .dependency(dependency)
            .module(AboutModule(view, controller, activity))
            .build()
        return AboutRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): AboutView {
        // attachToRoot is false, so the view comes back unattached. The cast throws if the layout
        // root is not an AboutView.
        return inflater.inflate(R.layout.about_layout, parentViewGroup, false) as AboutView
    }

    @Module
    class AboutModule(view: AboutView, controller: AboutController, private val activity: HostActivity) :
        ViewHolder<AboutView, AboutController>(view, controller) {

        @AboutScope
        @Provides
        fun providePresenter(): AboutPresenter {
            // view comes from the ViewHolder superclass. Scoping means one presenter per
            // component.
            return AboutPresenter(view)
        }

        @AboutScope
        @Provides
        fun provideActivity(): HostActivity {
            return activity
        }
    }

    @Scope
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    annotation class AboutScope

    /**
     * Dependency declares no provisions, so every binding here comes from AboutModule.
     */
    @AboutScope
    @Component(dependencies = [Dependency::class], modules = [AboutModule::class])
    interface AboutComponent : ControllerConsumer<AboutController>
}
