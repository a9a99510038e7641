/*
 * Assembles the settings screen by inflating SettingsView from settings_layout and creating a
 * SettingsController. It then builds a Dagger component from the outer Dependency and a Module
 * holding the view, controller and host activity, and wraps all three in a SettingsRouter.
 * Bindings marked with the nested Scope are cached per component, so a single built component
 * hands out the same presenter and activity each time.
 */
package app.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.top.R
import com.lorvodex.top.settings.SettingsView
import dagger.Provides

class SettingsBuilder(dependency: Dependency) :
    ViewBuilder<SettingsView, SettingsRouter, SettingsBuilder.Dependency>(dependency) {

    fun buildRouter(parentViewGroup: ViewGroup, activity: HostActivity): SettingsRouter {
        val view = inflate2(parentViewGroup)
        val controller = SettingsController()
        val component =
            SettingsComponent.builder().dependency(dependency)
                .module(
                    Module(
                        view,
                        controller,
                        activity
                    )
                )
                .build()

        return SettingsRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SettingsView {
        // With attachToRoot false, inflate returns the layout root itself. That root must be a
        // SettingsView or the cast throws ClassCastException.
        return inflater.inflate(
            R.layout.settings_layout,
            parentViewGroup,
            false
        ) as SettingsView
    }

    interface Dependency

    @Scope
    @dagger.Component(
        dependencies = [Dependency::class],
        modules = [Module::class]
    )
    interface Component : ControllerConsumer<SettingsController>

    @dagger.Module
    class Module(view: SettingsView, controller: SettingsController, private val activity: HostActivity) :
        ViewHolder<SettingsView, SettingsController>(view, controller) {
        @Provides
        @Scope
        fun providePresenter(): SettingsPresenter = SettingsPresenter(view)

        @Provides
        @Scope
        fun provideActivity(): HostActivity = activity
    }

    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class Scope
}
