/*
 * Builds the knowledge page header. buildRouter creates a KnowledgePageHeaderView and a
 * DetailCollectionController, then builds a Dagger component from the parent's AdapterDependencies
 * plus a CollectionDependencies module that carries the view, controller and page identifiers. It
 * wraps all three in a KnowledgePageHeaderRouter. Under HeaderScope the module provides one
 * CollectionBase, one MultiTypeAdapter and one PageListStore per component. The component
 * interface also supplies the dependencies that the footer and empty-state builders need.
 */
package app.knowledge.detail.collection.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.feed.di.cache.FootRouter
import app.knowledge.page.PageListStore
import app.ui.dagger.variantB.EmptyRouterBuilder
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean
import dagger.Component
import dagger.Module
import dagger.Provides

class KnowledgeCollectionBuilder(dependency: KnowledgeCollectionBuilder.AdapterDependencies) : ViewBuilder<KnowledgePageHeaderView, KnowledgePageHeaderRouter, KnowledgeCollectionBuilder.AdapterDependencies>(dependency) {


    //构建注入组建
    fun buildRouter(parentViewGroup: ViewGroup, pageId: String, pageType: String, tabId: String = "0"): KnowledgePageHeaderRouter {
        // The view and controller are made first because the module takes both, and the router
        // gets these same instances.
        val view = inflate2(parentViewGroup)
        val controller = DetailCollectionController()
        val component = CollectionComponent.builder()
                .setAdapterDependencies(dependency)
                .setCollectionDependencies(CollectionDependencies(view, controller, pageId, pageType, tabId))
                .build()
        return KnowledgePageHeaderRouter(view, controller, component)
    }


    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KnowledgePageHeaderView {
        return KnowledgePageHeaderView(parentViewGroup.context).apply {
            // The view is created in code with a match-parent size in both directions, so the
            // inflater argument is not used.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }


    //定义dagger注入需要的依赖的结构
    interface AdapterDependencies {
        val hostActivity: HostActivity
        /**
         * Being a BehaviorSubject, the stream hands each new subscriber the latest header bean
         * right away.
         */
        val headerStream: io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean>
    }


    //依赖注入类
    @Module
    class CollectionDependencies(
        view: KnowledgePageHeaderView,
        controller: DetailCollectionController,
        val pageId: String,
        val pageType: String,
        val tabId: String = "0"
    ) : ViewHolder<KnowledgePageHeaderView, DetailCollectionController>(view, controller) {
        /**
         * With HeaderScope, each built component creates this object once and reuses it wherever
         * it is injected.
         */
        @HeaderScope
        @Provides
        fun getController(): CollectionBase {
            return CollectionBase(view)
        }

        @HeaderScope
        @Provides
        fun getAdapter(): com.drakeet.multitype.MultiTypeAdapter {
            return com.drakeet.multitype.MultiTypeAdapter()
        }

        @HeaderScope
        @Provides
        fun getRepo(): PageListStore {
            // tabId defaults to "0" both here and in buildRouter, so callers that leave it out get
            // the same tab.
            return PageListStore(pageId, pageType, tabId)
        }
    }

    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class HeaderScope


    //注入组件，同时作为子节点的依赖
    @HeaderScope
    @Component(modules = [CollectionDependencies::class], dependencies = [AdapterDependencies::class])
    interface CollectionComponentApi : ControllerConsumer<DetailCollectionController>, FootRouter.FootDependency, EmptyRouterBuilder.EmptyDependency
}
