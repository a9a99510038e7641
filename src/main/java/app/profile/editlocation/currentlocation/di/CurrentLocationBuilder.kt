/*
 * Assembles the current-location feature. buildRouter makes one adapter and one item controller
 * and passes both to CurrentLocationModule. It then builds the Dagger component from that module
 * plus the outer CurrentLocationDependency. The router gets the same adapter, controller and
 * component, and the module provides an interactor that wraps that adapter.
 */
package app.profile.editlocation.currentlocation.di

import app.base.HostActivity
import app.core.controller.ControllerConsumer
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope
import ui.binder.ControlledBinder
import ui.binder.DependencyBinder

class CurrentLocationBuilder(dependency: CurrentLocationDependency) : DependencyBinder<CurrentLocationAdapter, CurrentLocationRouter, CurrentLocationBuilder.CurrentLocationDependency>(dependency) {


    /**
     * Returns a new adapter on each call, so buildRouter calls it once and shares that single
     * instance.
     */
    override fun dependency() = CurrentLocationAdapter()

    fun buildRouter(): CurrentLocationRouter {
        val binder = dependency()
        val controller = CurrentLocationItemController()
        val component = DaggerCurrentLocationComponent.builder().itemDependencies(dependency).currentLocationModule(CurrentLocationModule(binder, controller)).build()
        return CurrentLocationRouter(binder, controller, component)
    }

    @Module
    class CurrentLocationModule(binder: CurrentLocationAdapter, controller: CurrentLocationItemController) : ControlledBinder<CurrentLocationAdapter, CurrentLocationItemController>(binder, controller) {

        /**
         * Because of the scope, each component instance returns one shared interactor.
         */
        @Provides
        @CurrentLocationScope
        fun interactor(): CurrentLocationInteractor {
            return CurrentLocationInteractor(binder)
        }
    }


    interface CurrentLocationDependency {
        fun activity(): HostActivity

        fun clickSubject(): PublishSubject<Any>
    }


    @Component(modules = [CurrentLocationModule::class], dependencies = [CurrentLocationDependency::class])
    @CurrentLocationScope
    interface CurrentLocationComponent : ControllerConsumer<CurrentLocationItemController>

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CurrentLocationScope

}
