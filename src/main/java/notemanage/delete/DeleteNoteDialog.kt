/*
 * Shows the delete-note component as a dialog, and the user's confirm choice goes out on the
 * subject the caller passes in.
 */
package notemanage.delete

import android.content.Context
import android.view.ViewGroup
import app.foundation.Dialog2
import io.reactivex.subjects.PublishSubject
import l.w.d.notedetail.delete.DeleteNoteBuilder
import l.w.d.notedetail.delete.DeleteNoteController
import l.w.d.notedetail.delete.DeleteNoteRouter

/**
 * Asks before a note is deleted; a confirm goes to [noteOperateSubject].
 */
class DeleteNoteDialog(
    context: Context,
    private val noteOperateSubject: PublishSubject<DeleteNoteController.NoteOperate>
) : Dialog2(context) {

    /**
     * The builder gets an empty dependency and is handed the dialog itself along with the subject.
     */
    override fun createComponentView(parentViewGroup: ViewGroup): DeleteNoteRouter =
        DeleteNoteBuilder(object : DeleteNoteBuilder.DeleteNoteDependency {}).build(parentViewGroup, this, noteOperateSubject)
}
