/*
 * When the linker attaches, it builds one item builder each for collections, categories, pages and
 * trends from the shared tab component, and registers each on the controller's adapter under its
 * bean class. Every builder receives addChild and isAttached, so the child linkers it creates join
 * this linker's children and can be checked against that list.
 */
package app.knowledge.release

import app.core.controller.ComponentView
import app.core.controller.Linker2
import app.knowledge.release.KnowledgeTabBuilder.TabComponent
import app.knowledge.category.CategoryBuilder
import app.knowledge.category.CategoryBuilderFactory
import app.knowledge.page.inject.KnowledgePagesBuilder
import app.knowledge.page.inject.KnowledgePagesBuilderFactory
import app.knowledge.trend.detail.TrendBuilder
import app.knowledge.trend.detail.TrendRouter
import com.lorvodex.top.knowledge.bean.KnowledgeCategory
import com.lorvodex.top.knowledge.bean.KnowledgeCollection
import com.lorvodex.top.knowledge.bean.KnowledgePages
import com.lorvodex.top.knowledge.bean.KnowledgeTrend
import knowledge.collection.builder.CollectionBuilder
import knowledge.collection.builder.CollectionBuilderFactory

class KnowledgeReleaseLinker(
    view: KnowledgeChannelView,
    controller: KnowledgeChannelController,
    component: TabComponent
) : ComponentView<KnowledgeChannelView, KnowledgeChannelController, KnowledgeReleaseLinker, TabComponent>(view, controller, component) {

    /**
     * Answers only from this linker's own children list; builders receive it as a callback to test
     * whether a child linker they created is currently attached.
     */
    private fun isAttached(linker: Linker2<*, *, *>): Boolean {
        return children.contains(linker)
    }

    override fun onAttach() {
        super.onAttach()

        // Each item type gets its own builder, registered on the controller's adapter.
        val collectionBuilder: CollectionBuilder = CollectionBuilderFactory(component).createCollectionBuilder(
            ::addChild,
            ::isAttached
        )
        controller.adapter.register(KnowledgeCollection::class.java, collectionBuilder)

        val categoryBuilder: CategoryBuilder = CategoryBuilderFactory(component).build(::addChild, ::isAttached)
        controller.adapter.register(KnowledgeCategory::class.java, categoryBuilder)

        val pagesBuilder: KnowledgePagesBuilder = KnowledgePagesBuilderFactory(component).build(::addChild, ::isAttached)
        controller.adapter.register(KnowledgePages::class.java, pagesBuilder)

        // Trends skip the factory step: TrendBuilder's build returns a TrendRouter, and that
        // router is registered as the handler for KnowledgeTrend items.
        val trendRouter: TrendRouter = TrendBuilder(component).build(::addChild, ::isAttached)
        controller.adapter.register(KnowledgeTrend::class.java, trendRouter)
    }

}
