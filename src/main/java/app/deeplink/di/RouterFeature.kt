package app.deeplink.di

import app.base.HostActivity
import app.core.controller.BgmController
import app.core.controller.ControllerConsumer
import app.core.controller.ControllerHolder
import app.core.controller.DependencyHolder
import dagger.Component
import dagger.Module
import dagger.Provides
import index.tab.guide.tabbar.TabBarItem
import io.reactivex.subjects.Subject
import javax.inject.Named
import javax.inject.Scope

class RouterFeature(dependency: RouterDependencies) : DependencyHolder<RouterPresenter, RouterFeature.RouterDependencies>(dependency) {

    interface RouterDependencies {

        val changeTabEvent: Subject<TabBarItem>

        @get:Named("changCategoryEvent")
        val changeCategoryEvent: Subject<String>

        val activity: HostActivity
    }

    @RouterScope
    @Component(dependencies = [RouterDependencies::class], modules = [RouterModule::class])
    interface RouterComponent : ControllerConsumer<RouterController>

    @Module
    class RouterModule(controller: RouterController) : ControllerHolder<RouterController>(controller) {

        @Provides
        @RouterScope
        fun provideRouter(): BgmController {
            return BgmController()
        }
    }


    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class RouterScope


    override fun createPresenter(): RouterPresenter {
        val controller = RouterController()
        val component = DaggerRouterFeature_RouterComponent.builder().routerDependencies(dependency)
                .routerModule(RouterModule(controller)).build()
        return RouterPresenter(controller, component)
    }

}
