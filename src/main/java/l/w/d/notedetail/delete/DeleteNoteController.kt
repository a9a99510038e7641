/*
 * Handles the dialog's two buttons: cancel only dismisses the dialog, while delete first emits
 * NoteOperate.DELETE on the injected subject and then dismisses it.
 */
package l.w.d.notedetail.delete

import android.os.Bundle
import app.core.controller.Controller
import app.foundation.Dialog2
import xy.utils.ext.subscribeObservableWithCrashActionAndProvider
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

class DeleteNoteController : Controller<DeleteNotePresenter, DeleteNoteController, DeleteNoteRouter>() {

    @Inject
    lateinit var dialog: Dialog2

    @Inject
    lateinit var operateNoteSubject: io.reactivex.subjects.Subject<NoteOperate>

    /**
     * dialog and operateNoteSubject must be injected before onAttach runs, because both
     * subscriptions read them.
     */
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.cancelClicks()
            .subscribeObservableWithCrashActionAndProvider(this, dialog::dismiss)
        presenter.deleteClicks()
            .subscribeObservableWithCrashAndProvider(this) {
                // Emitting before dismiss means subscribers receive the delete while the dialog is
                // still showing.
                operateNoteSubject.onNext(NoteOperate.DELETE)
                dialog.dismiss()
            }
    }

    enum class NoteOperate {
        DELETE
    }
}
