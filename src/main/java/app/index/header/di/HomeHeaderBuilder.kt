/*
 * Assembles the home header. buildRouter inflates the header view and creates its controller. It
 * then builds a Dagger component from the parent's Dependencies plus a module that holds that view
 * and controller, and wraps all three in a HomeHeaderRouter. The module supplies a
 * MultiTypeAdapter and a HomeHeaderPresenter built on the same view, each held once per component
 * through HomeHeaderScope. Streams and the data source owned by the parent reach the header only
 * through Dependencies.
 */
package app.index.header.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.common.base.entities.guide.KnowledgeGuideType
import app.guide.di.ChannelDataSource
import com.telnono.index.R
import com.telnono.index.home.header.HomeHeaderView
import dagger.Component
import dagger.Module
import dagger.Provides
import index.tab.guide.model.TabBarEvent
import index.tab.guide.model.TabBarItem
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class HomeHeaderBuilder(dependency: Dependencies):
    ViewBuilder<HomeHeaderView, HomeHeaderRouter, HomeHeaderBuilder.Dependencies>(dependency) {

    /**
     * The parent must implement this contract. Because the component lists it as a dependency,
     * these getters are what the component can hand to its consumers.
     */
    interface Dependencies{
        fun getTracker(): HostActivity

        fun getEventStream(): BehaviorSubject<Pair<KnowledgeGuideType, Any>>
        fun getActionSubject2(): BehaviorSubject<TabBarEvent>
        fun getStateStream(): PublishSubject<TabBarItem>

        fun getDataSource(): ChannelDataSource

        fun getVisibleObservable(): PublishSubject<Boolean>
    }

    @HomeHeaderScope
    @Component(dependencies = [Dependencies::class], modules = [HomeHeaderModule::class])
    interface HomeHeaderComponent:
        ControllerConsumer<HomeHeaderController>

    /**
     * Bindings marked with this scope are created once per HomeHeaderComponent instance.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class HomeHeaderScope

    @Module
    class HomeHeaderModule(view: HomeHeaderView, controller: HomeHeaderController): ViewHolder<HomeHeaderView,
            HomeHeaderController>(view, controller){

        @Provides
        @HomeHeaderScope
        fun provideHelper(): MultiTypeAdapter{
            return MultiTypeAdapter()
        }

        @Provides
        @HomeHeaderScope
        fun provideController(): HomeHeaderPresenter {
            // The presenter wraps the same view instance that the router later receives, because
            // the module is constructed from that view.
            return HomeHeaderPresenter(view)
        }
    }

    fun buildRouter(parentViewGroup: ViewGroup) : HomeHeaderRouter{
        val homeHeaderView = inflate2(parentViewGroup)
        val controller = HomeHeaderController()
        // Each call builds a fresh component, so different routers never share their scoped
        // adapter and presenter.
        val component = app.index.header.di.HomeHeaderComponent.builder()
            .setHeaderModule(dependency)
            .setParentComponent(HomeHeaderModule(homeHeaderView, controller))
            .build()
        return HomeHeaderRouter(homeHeaderView, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): HomeHeaderView {
        return inflater.inflate(R.layout.index_home_header_layout, parentViewGroup, false) as HomeHeaderView
    }
}
