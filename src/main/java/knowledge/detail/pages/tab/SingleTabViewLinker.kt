/*
 * Prepares one tab's list on attach by registering a binder for each row type with the
 * controller's adapter. Notes use the controller's own binder. Empty and footer rows use adapters
 * from their builders, which add their child views through addChild.
 */
package knowledge.detail.pages.tab

import app.core.controller.ComponentView
import app.entities2.NoteItem
import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FooterItem
import app.ui.dagger.variantB.EmptyBuilder
import app.ui.dagger.variantB.EmptyData
import com.lorvodex.top.knowledge.detail.page.tab.DetailPageTabView

/**
 * One tab's list: notes, the empty row and the end row each get their binder here.
 */
class SingleTabViewLinker(
    view: DetailPageTabView,
    controller: DetailPageTabController,
    component: DetailPageTabBuilder.DetailPageTabComponent
) : ComponentView<DetailPageTabView, DetailPageTabController, SingleTabViewLinker, DetailPageTabBuilder.DetailPageTabComponent>(
    view, controller, component
) {

    override fun onAttach() {
        super.onAttach()
        // Using the controller's binder sends note taps to the subscription in NoteListController
        // that opens the note.
        controller.adapter.register(NoteItem::class.java, controller.noteItemBinder)
        controller.adapter.register(EmptyData::class.java, EmptyBuilder(component).createAdapter(::addChild))
        controller.adapter.register(FooterItem::class.java, FootBuilder(component).createAdapter(::addChild))
    }
}
