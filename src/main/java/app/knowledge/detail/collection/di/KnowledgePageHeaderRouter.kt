/*
 * Registers item binders on the controller's adapter when the header router attaches. Note items
 * use the controller's own binder. Empty-state and footer binders come from EmptyBuilder and
 * FootBuilder, which take this router's component as their dependencies and attach their child
 * routers through addChild.
 */
package app.knowledge.detail.collection.di

import app.core.controller.ComponentView
import app.entities2.NoteItem
import app.feed.di.cache.FooterItem
import app.feed.di.cache.FootBuilder
import app.ui.dagger.variantB.EmptyBuilder
import app.ui.dagger.variantB.EmptyData

class KnowledgePageHeaderRouter(view: KnowledgePageHeaderView, controller: DetailCollectionController, component: KnowledgeCollectionBuilder.CollectionComponentApi) : ComponentView<KnowledgePageHeaderView, DetailCollectionController, KnowledgePageHeaderRouter, KnowledgeCollectionBuilder.CollectionComponentApi>(view, controller, component) {


    override fun onAttach() {
        super.onAttach()

        //空白
        val emptyBinder = EmptyBuilder(component).createAdapter(::addChild)

        //footer fbuilder
        val footBinder = FootBuilder(component).createAdapter(::addChild)

        // Each call maps one item class to the binder that renders it in the list.
        controller.adapter.register(NoteItem::class.java, controller.noteItemBinder)
        controller.adapter.register(EmptyData::class.java, emptyBinder)
        controller.adapter.register(FooterItem::class.java, footBinder)
    }
}
