/*
 * Assembles the select-mode screen: build inflates SelectModeView from its layout without
 * attaching it to the parent, creates a ModeSelectPresenter, and builds a Dagger component from
 * the outer dependency plus a SelectModeModule holding view, presenter and activity. The module
 * supplies a SelectModePresenter wrapping the view, the host activity and an adapter, each
 * screen-scoped so one instance exists per component. The returned router bundles view, presenter
 * and component.
 */
package app.capa.injection

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.mode.SelectModeView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

public class SelectModeBuilder(dependency: Dependency) : ViewBuilder<SelectModeView, SelectModeRouter, Dependency>(dependency) {
    public override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SelectModeView =
            inflater.inflate(R.layout.capa_select_mode_layout, parentViewGroup, false) as SelectModeView

    /**
     * The view and presenter must exist before the module is built, because the module passes both
     * to ViewHolder and wraps the view in SelectModePresenter.
     */
    public fun build(parentViewGroup: ViewGroup, activity: HostActivity): SelectModeRouter {
        val vcontroller = inflate(parentViewGroup)
        val tcontroller = ModeSelectPresenter()
        val component = ControllerComponent.builder().dependency(getDependency()).selectModeModule(SelectModeModule(vcontroller, tcontroller, activity)).build()
        return SelectModeRouter(vcontroller, tcontroller, component)
    }

    @Module
    public class SelectModeModule(view: SelectModeView, controller: ModeSelectPresenter,
                                  private val activity: HostActivity) : ViewHolder<SelectModeView, ModeSelectPresenter>(view, controller) {

        @ScreenScope
        @Provides
        public fun provideRouter(): SelectModePresenter = SelectModePresenter(getView())

        @ScreenScope
        @Provides
        public fun provideActivity(): HostActivity = activity

        /**
         * Starts with an empty mutable list; ScreenScope keeps one adapter per component.
         */
        @Provides
        @ScreenScope
        public fun provideItems(): ModeSelectAdapter = ModeSelectAdapter(mutableListOf())
    }

    @ScreenScope
    @Component(modules = arrayOf(SelectModeModule::class), dependencies = arrayOf(Dependency::class))
    public interface SelectModeComponent : ControllerConsumer<ModeSelectPresenter>

    @Scope
    @Retention(AnnotationRetention.BINARY)
    public annotation class ScreenScope

    public interface Dependency
}
