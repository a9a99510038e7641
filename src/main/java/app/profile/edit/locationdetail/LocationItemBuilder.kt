/*
 * Assembles one location item node: a fresh LocationItemBinder, a LocationItemController and a
 * Dagger component built from the outer dependencies plus an ItemModule holding that binder and
 * controller. The module's router wraps the same binder, so the clicks it exposes come from rows
 * this binder renders.
 */
package app.profile.edit.locationdetail

import app.base.HostActivity
import app.core.controller.ControllerConsumer
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope
import ui.binder.ControlledBinder
import ui.binder.DependencyBinder

class LocationItemBuilder(dependencies: ItemDependencies) : DependencyBinder<LocationItemBinder, LocationItemNode, LocationItemBuilder.ItemDependencies>(dependencies) {

    interface ItemDependencies {
        fun clickSubject(): PublishSubject<Any>
        fun activity(): HostActivity
    }

    /**
     * Scopes the router to one instance per built component.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    private annotation class ItemScope

    /**
     * Each call creates a new binder and controller, so separately built nodes never share a click
     * subject.
     */
    fun buildNode(): LocationItemNode {
        val binder = dependency()
        val controller = LocationItemController()
        val component =
            LocationDetailComponent.builder().dependencies(dependency).itemModule(ItemModule(binder, controller)).build()
        return LocationItemNode(binder, controller, component)
    }

    override fun dependency(): LocationItemBinder = LocationItemBinder()

    @ItemScope
    @Component(dependencies = [ItemDependencies::class], modules = [ItemModule::class])
    interface LocationItemComponent : ControllerConsumer<LocationItemController> {
    }

    @Module
    class ItemModule(binder: LocationItemBinder, controller: LocationItemController) : ControlledBinder<LocationItemBinder, LocationItemController>(binder, controller) {
        @ItemScope
        @Provides
        fun provideRouter(): LocationItemRouter = LocationItemRouter(binder)
    }
}
