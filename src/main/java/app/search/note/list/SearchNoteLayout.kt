package app.search.note.list

import android.widget.LinearLayout
import app.core.controller.ComponentView
import app.search.note.comment.di.NoteCommentItemBuilder
import app.search.note.engage.di.NoteEngageBarViewBuilder
import search.result.note.item.user.SearchNoteFooterView
import app.note.video.presenter.NoteVideoBuilder

class SearchNoteLayout(
    view: LinearLayout,
    controller: SearchNoteController,
    component: NoteItemBuilder.NoteItemComponent,
) : ComponentView<LinearLayout, SearchNoteController, SearchNoteLayout, NoteItemBuilder.NoteItemComponent>(
    view,
    controller,
    component
) {

    // Each part is built as a child, attached, and its view appended to the item
    private fun addHeaderView() {
        NoteCommentItemBuilder(getPresenter())
            .buildRouter(view)
            .also { attachChild(it) }
            .let { view.addView(it.view) }
    }

    private fun addFooterView() {
        NoteEngageBarViewBuilder(getPresenter())
            .buildRouter(view)
            .also { attachChild(it) }
            .let { view.addView(it.view) }
    }

    private fun addContentView() {
        SearchNoteFooterView(getPresenter())
            .buildRouter(view)
            .also { attachChild(it) }
            .let { view.addView(it.view) }
    }

    private fun addActionView() {
        NoteVideoBuilder(getPresenter())
            .buildRouter(view)
            .also { attachChild(it) }
            .let { view.addView(it.view) }
    }

    /**
     * Children are appended in call order, so the on-screen order is content, action, footer, then
     * header; reordering these calls reorders the item layout.
     */
    override fun onAttach() {
        super.onAttach()
        addContentView()
        addActionView()
        addFooterView()
        addHeaderView()
    }

}
