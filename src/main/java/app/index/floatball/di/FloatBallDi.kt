/*
 * Builds a TabController holder: a Dagger component is assembled from the outer dependency and a
 * module wrapping the new controller, and both are returned together in a TabHolder.
 */
package app.index.floatball.di

import app.core.controller.ControllerConsumer
import app.core.controller.ControllerHolder
import app.core.controller.ControllerPresenter
import app.core.controller.DependencyHolder
import dagger.Module
import dagger.Provides

class FloatBallDi(dependency: Dependency)
    : DependencyHolder<TabHolder, FloatBallDi.Dependency>(dependency)
{

    /**
     * Declares no members, so the component receives no bindings through this dependency.
     */
    interface Dependency {

    }

    @Scope
    @dagger.Component(modules = [ControllerModule::class], dependencies = [FloatBallDi.Dependency::class])
    public interface Component : ControllerConsumer<TabController>

    public fun buildController(): TabHolder {
        val controller : TabController = TabController()
        val component : Component = TabComponentImpl.builder()
            .floatBallDependency(dependency)
            .floatBallModule(ControllerModule(controller))
            .build()
        val holder : TabHolder = TabHolder(controller, component)
        return holder
    }

    @Module
    public  class ControllerModule(controller: TabController): ControllerHolder<TabController>(controller) {


        /**
         * Scoped, so each component yields one shared ControllerPresenter.
         */
        @Provides
        @Scope
        fun provideController(): ControllerPresenter {

            return ControllerPresenter()
        }

    }

    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class Scope
}
