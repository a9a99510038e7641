/*
 * Builds one home channel tab as a router, a view and a controller joined by a Dagger component.
 * buildRouter takes the view from inflate2 and creates a fresh ChannelController. It passes both,
 * with the tab item, into a ChannelModule and builds the component with the parent Dependency.
 * Inside one component, the module's scoped providers hand out a single presenter,
 * MultiTypeAdapter and IndexTabContentModel.
 */
package app.home.channel.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.feed.di.cache.FootRouter as FootItemBuilder
import app.guide.di.ChannelDataSource
import app.guide.di.GuideModel
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.index.R
import com.telnono.index.home.IndexHomeTabItem
import com.telnono.index.home.channel.HomeChannelView
import dagger.Module
import dagger.Provides
import index.home.tab.HomeTab
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class HomeChannelBuilder(dependency: Dependency) :
    ViewBuilder<HomeChannelView, HomeChannelRouter, HomeChannelBuilder.Dependency>(dependency) {


    /**
     * Each call builds a new controller and component, so every tab item gets its own scoped
     * objects instead of sharing them.
     */
    fun buildRouter(parentViewGroup: ViewGroup, item: IndexHomeTabItem): HomeChannelRouter {
        val view = inflate2(parentViewGroup)
        val interactor = ChannelController()
        val component: Component = ChannelComponent.builder()
            .setDependencies(dependency)
            .setModule(ChannelModule(view, interactor, item))
            .build()
        return HomeChannelRouter(view, interactor, component)
    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): HomeChannelView {
        // The cast throws ClassCastException if the layout's root is not a HomeChannelView.
        return inflater.inflate(R.layout.index_home_channel_content_layout, parentViewGroup, false) as HomeChannelView
    }


    /**
     * The component extends FootDependency, so HomeChannelRouter can pass it straight to
     * FootBuilder.
     */
    @HomeChannelBuilder.ChannelScope
    @dagger.Component(dependencies = [HomeChannelBuilder.Dependency::class], modules = [HomeChannelBuilder.ChannelModule::class])
    interface Component : ControllerConsumer<ChannelController>, FootItemBuilder.FootDependency


    interface Dependency {
        val actionSubject: BehaviorSubject<GuideModel>
        fun getVisibleObservable(): PublishSubject<Boolean>
        fun getDataSource(): ChannelDataSource
        fun getTracker(): HostActivity
        fun getStateObservable(): PublishSubject<HomeTab>
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ChannelScope

    /**
     * The item getter is a scoped provider, so anything injected here gets the same tab item that
     * buildRouter was given.
     */
    @Module
    class ChannelModule(
        view: HomeChannelView,
        controller: ChannelController,
        @get: Provides
        @get: ChannelScope
        val item: IndexHomeTabItem
    ) : ViewHolder<HomeChannelView, ChannelController>(view, controller) {

        @ChannelScope
        @Provides
        fun createPresenter() = HomeChannelPresenter(view)

        @ChannelScope
        @Provides
        fun createConfig(): MultiTypeAdapter = MultiTypeAdapter()

        /**
         * This content model comes from the tab item and is built once per component.
         */
        @ChannelScope
        @Provides
        fun createStateHolder(): IndexTabContentModel = IndexTabContentModel(item)

    }
}
