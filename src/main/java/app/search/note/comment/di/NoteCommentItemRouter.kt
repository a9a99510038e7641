/*
 * Holds the comment item view, its controller and the Dagger component built for it, passing all
 * three to ComponentView.
 */
package app.search.note.comment.di

import app.core.controller.ComponentView
import com.telnono.search.result.note.item.comment.NoteCommentItemView

class NoteCommentItemRouter(
    view: NoteCommentItemView,
    controller: NoteCommentItemController,
    component: NoteCommentItemBuilder.NoteCommentItemComponent
) : ComponentView<NoteCommentItemView, NoteCommentItemController, NoteCommentItemRouter, NoteCommentItemBuilder.NoteCommentItemComponent>(
    view,
    controller,
    component
)
