/*
 * Builds the entrance tab bar. It inflates the bar's view, creates a TabBarInteractor, and
 * assembles a Dagger component from the parent's dependencies and a module that holds that same
 * view and interactor. It returns a router that bundles all three. Inside the component's scope
 * the module also provides a single TabBarHolder wrapping the view.
 */
package app.capa.tab.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.tab.holder.item.TabItem
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.entrance.tab.TabBarView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Scope

class TabBarBuilder(dependency: TabBarDependencies) :
    ViewBuilder<TabBarView, TabBarRouter, TabBarBuilder.TabBarDependencies>(dependency) {
    /**
     * The parent must supply both objects. Dagger exposes them to the component's graph: the host
     * activity and the subject that tab events are published on.
     */
    interface TabBarDependencies {
        fun activity(): HostActivity
        fun tabBarEvents(): BehaviorSubject<TabItem>
    }

    fun build(parentViewGroup: ViewGroup): TabBarRouter {
        val view = inflate2(parentViewGroup)
        val controller = TabBarInteractor()
        val component = app.capa.tab.holder.TabBarComponent.builder()
            .setDependencies(dependency)
            .setTabBarModule(TabBarModule(view, controller))
            .build()
        return TabBarRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TabBarView {
        // With attachToRoot false the parent only supplies layout params and the view is not added
        // to it; the cast throws if the layout's root is not a TabBarView.
        return inflater.inflate(
            R.layout.capa_entrance_tab_bar,
            parentViewGroup,
            false
        ) as TabBarView
    }

    @TabBarScope
    @Component(modules = [(TabBarModule::class)], dependencies = [(TabBarDependencies::class)])
    interface TabBarComponent : ControllerConsumer<TabBarInteractor>

    @Module
    class TabBarModule(view: TabBarView, controller: TabBarInteractor) :
        ViewHolder<TabBarView, TabBarInteractor>(view, controller) {
        /**
         * Scoped, so each component instance hands out one TabBarHolder.
         */
        @Provides
        @TabBarScope
        fun providePresenter() = TabBarHolder(view)
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class TabBarScope
}
