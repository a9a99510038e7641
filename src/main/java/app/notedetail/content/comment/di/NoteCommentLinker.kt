/*
 * Wires footer support into the comment section: on attach, an adapter built from this component
 * is registered on the controller's adapter for FooterItem entries.
 */
package app.notedetail.content.comment.di

import app.core.controller.ComponentView
import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FooterItem
import com.telnono.notedetail.v2.content.comment.NoteCommentView

class NoteCommentLinker(view: NoteCommentView,
                        controller: NoteCommentController,
                        component: NoteCommentBuilder.NoteCommentComponent) : ComponentView<NoteCommentView, NoteCommentController, NoteCommentLinker, NoteCommentBuilder.NoteCommentComponent>(view, controller, component) {
    override fun onAttach() {
        super.onAttach()
        // This runs after the base attach, and the built adapter receives this linker's addChild
        // function.
        FootBuilder(component).createAdapter(::addChild).run {
            controller.adapter.register(FooterItem::class.java, this)
        }
    }
}
