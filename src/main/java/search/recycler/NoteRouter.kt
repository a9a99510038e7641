/*
 * Wires the note result list when it attaches: it builds a delegate for result notes, one for the
 * empty state and one for the footer, and registers all three on the controller's adapter, each
 * keyed by its item class. Each builder gets addChild, so it can attach child routers to this one.
 */
package search.recycler

import app.core.controller.ComponentView
import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FooterItem
import app.search.note.list.ResultNoteDelegate
import app.search.note.list.SearchNoteBuilder
import app.search.result.user.ContainsPredicate
import app.ui.dagger.variantB.EmptyBuilder
import app.ui.dagger.variantB.EmptyData
import com.telnono.search.entities.ResultNote
import search.recycler.UserPageBuilder.ResultNoteComponentContract

class NoteRouter(view: SearchListView,
                 controller: NoteEngageBarHolder,
                 component: ResultNoteComponentContract) : ComponentView<SearchListView, NoteEngageBarHolder, NoteRouter, ResultNoteComponentContract>(view, controller, component) {

    override fun onAttach() {
        super.onAttach()

        // The note delegate gets the same adapter it is registered on, plus a predicate built over
        // this router's current children, alongside addChild.
        val noteDelegate: ResultNoteDelegate = SearchNoteBuilder(component, controller.adapter).build(attachChild = ::addChild, isAttach = ContainsPredicate(children))
        val emptyBinder = EmptyBuilder(component).createAdapter(::addChild)
        val footBinder = FootBuilder(component).createAdapter(::addChild)

        // Register the item delegates on the controller's adapter
        controller.adapter.register(ResultNote::class.java, noteDelegate)
        controller.adapter.register(EmptyData::class.java, emptyBinder)
        controller.adapter.register(FooterItem::class.java, footBinder)
    }
}
