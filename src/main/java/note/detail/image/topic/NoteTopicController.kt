/*
 * Handles note-detail actions, passing the note from each NoteUpdateEvent to the presenter to
 * bind; any other action type is ignored.
 */
package note.detail.image.topic

import app.entities2.NoteItem
import app.notedetail.base.di.NoteDetailBaseController
import notedetail.feed2.NoteFeedViewModel
import app.notedetail.stub.NoteUpdateEvent as NoteStubAction

class NoteTopicController : NoteDetailBaseController<NoteTopicViewHolder, NoteTopicController, NoteTopicPresenter>() {
    @javax.inject.Inject
    lateinit var repo: NoteFeedViewModel

    override fun onNoteDetailAction(action: Any) {
        if (action is NoteStubAction) {
            bindNote(action.note)
        }
    }

    private fun bindNote(note: NoteItem) {
        presenter.bind(note)
    }

}
