/*
 * Wires RouterController into a Dagger graph. RouterDependency is what an outer graph must supply:
 * the two event subjects and the host activity. RouterModule holds the controller and provides a
 * Presenter bound to RouterScope. createPresenter builds a new controller, builds the component
 * from the dependency and that module, and pairs them in a RouterPresenter.
 */
package app.deeplink.di

import app.base.HostActivity
import app.core.controller.Presenter
import app.core.controller.ControllerConsumer
import app.core.controller.ControllerHolder
import app.core.controller.DependencyHolder
import dagger.Component
import dagger.Module
import dagger.Provides
import index.tab.guide.model.TabBarItem
import io.reactivex.subjects.Subject
import javax.inject.Named
import javax.inject.Scope

class RouterFeature(dependency: RouterDependency) : DependencyHolder<RouterPresenter, RouterFeature.RouterDependency>(dependency) {

    interface RouterDependency {

        val changeTabEvent: Subject<TabBarItem>

        /**
         * This qualifier matches the one on RouterController's field, so the category subject from
         * the outer graph is the one injected there.
         */
        @get:Named("changCategoryEvent")
        val changeCategoryEvent: Subject<String>

        val activity: HostActivity
    }

    @RouterScope
    @Component(dependencies = [RouterDependency::class], modules = [RouterModule::class])
    interface RouterComponent : ControllerConsumer<RouterController>

    @Module
    class RouterModule(controller: RouterController) : ControllerHolder<RouterController>(controller) {

        @Provides
        @RouterScope
        fun provideRouter(): Presenter {
            return Presenter()
        }
    }


    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class RouterScope


    fun createPresenter(): RouterPresenter {
        // Each call makes a fresh controller and component, and the controller exists before the
        // module that holds it.
        val controller = RouterController()
        val component = DeepLinkComponentImpl.builder().routerDependency(dependency)
                .routerModule(RouterModule(controller)).build()
        return RouterPresenter(controller, component)
    }

}
