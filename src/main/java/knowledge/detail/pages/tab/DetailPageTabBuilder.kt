/*
 * Builds the view for one knowledge detail tab and the Dagger graph that serves it. createRouter
 * inflates the tab view, creates its controller, and builds a component from the parent's
 * Dependency plus a module holding the view, controller, tab item, page id and tracking data. It
 * returns all three wrapped in a SingleTabViewLinker. Objects the module provides are scoped to
 * DetailPageScope, so each component creates them once.
 */
package knowledge.detail.pages.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.knowledge.page.PageListStore
import app.knowledge.tracking.TrackBaseData
import app.ui.dagger.variantB.EmptyRouterBuilder
import app.feed.di.cache.FootRouter
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import com.lorvodex.top.knowledge.detail.page.tab.DetailPageTabView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class DetailPageTabBuilder(
    dependency: Dependency
) : ViewBuilder<DetailPageTabView, SingleTabViewLinker, DetailPageTabBuilder.Dependency>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): DetailPageTabView {
        return inflater.inflate(
            R.layout.knowledge_detail_page_tab_view_layout, parentViewGroup, false
        ) as DetailPageTabView
    }

    fun createRouter(
        parentViewGroup: ViewGroup,
        pageId: String,
        trackBaseData: TrackBaseData,
        tabItem: KnowledgeTabItem
    ): SingleTabViewLinker {
        val childView = inflate2(parentViewGroup)
        val interactor = DetailPageTabController()

        // Each call builds a new component, so scoped objects such as the store and adapter are
        // created per tab and never shared between tabs.
        val component = knowledge.detail.pages.tab.DetailPageTabComponent.builder()
            .setModule(dependency)
            .setDependencies(DetailPageTabModule(childView, interactor, tabItem, pageId, trackBaseData))
            .build()
        return SingleTabViewLinker(childView, interactor, component)
    }

    /**
     * Because it extends the FootRouter and EmptyRouterBuilder dependency interfaces, this graph
     * must be able to provide everything those interfaces declare.
     */
    @DetailPageScope
    @Component(dependencies = [Dependency::class], modules = [DetailPageTabModule::class])
    interface DetailPageTabComponent :
        ControllerConsumer<DetailPageTabController>,
        FootRouter.FootDependency,
        EmptyRouterBuilder.EmptyDependency

    /**
     * Carries runtime values into the graph; the ViewHolder base class keeps the view and
     * controller.
     */
    @Module
    class DetailPageTabModule(
        view: DetailPageTabView,
        controller: DetailPageTabController,
        private val tabItem: KnowledgeTabItem,
        val pageId: String,
        val trackBaseData: TrackBaseData,
    ) : ViewHolder<DetailPageTabView, DetailPageTabController>(view, controller) {

        @Provides
        @DetailPageScope
        fun provideTabPresenter() = DetailPageTabPresenter(view)

        @[Provides DetailPageScope]
        fun provideTabAdapter() = com.drakeet.multitype.MultiTypeAdapter()

        /**
         * The store is keyed by three values: the page id, the page type from the tracking data,
         * and the tab's id.
         */
        @Provides
        @DetailPageScope
        fun provideTabRepo() = PageListStore(pageId, trackBaseData.pageType, tabItem.id)

        @Provides
        @DetailPageScope
        fun getTabItem() = tabItem

        val trackData: TrackBaseData
            @Provides @DetailPageScope get() = trackBaseData

    }

    /**
     * The host activity and a header stream must be supplied by the parent. A BehaviorSubject
     * hands the latest header to each new subscriber.
     */
    interface Dependency {

        val context: HostActivity

        val headerBeanStream: io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean>
    }

    /**
     * BINARY retention keeps the annotation in class files for Dagger's processing but does not
     * make it visible through reflection at runtime.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class DetailPageScope
}
