/*
 * Composes a search note item from four child parts inside a LinearLayout once it attaches. Each
 * part comes from a builder given the shared component, is registered through addChild, and then
 * has its view appended to the item.
 */
package app.search.note.list

import android.widget.LinearLayout
import app.core.controller.ComponentView
import app.search.note.comment.di.NoteCommentItemBuilder
import app.search.note.engage.di.NoteEngageBarViewBuilder
import search.result.note.item.user.NoteUserInfoBuilder
import app.note.video.presenter.NoteVideoBuilder

class SearchNoteLayout(
    view: LinearLayout,
    controller: SearchNoteController,
    component: NoteItemDelegate.NoteItemComponent,
) : ComponentView<LinearLayout, SearchNoteController, SearchNoteLayout, NoteItemDelegate.NoteItemComponent>(
    view,
    controller,
    component
) {

    // Each part is built as a child, attached, and its view appended to the item
    private fun addHeaderView() {
        NoteCommentItemBuilder(component)
            .buildRouter(view)
            .also { addChild(it) }
            .let { view.addView(it.view) }
    }

    private fun addFooterView() {
        NoteEngageBarViewBuilder(component)
            .createHolder(view)
            .also { addChild(it) }
            .let { view.addView(it.view) }
    }

    private fun addContentView() {
        NoteUserInfoBuilder(component)
            .buildRouter(view)
            .also { addChild(it) }
            .let { view.addView(it.view) }
    }

    private fun addActionView() {
        NoteVideoBuilder(component)
            .createHolder(view)
            .also { addChild(it) }
            .let { view.addView(it.view) }
    }

    override fun onAttach() {
        super.onAttach()
        // A LinearLayout appends views in call order, so the parts appear as user info, video,
        // engage bar, then comment item, regardless of the header and footer names.
        addContentView()
        addActionView()
        addFooterView()
        addHeaderView()
    }

}
