package l.w.d.notedetail.delete

import app.core.controller.ComponentView
import com.telnono.notedetail.content.video.delete.DeleteNoteView

/**
 * Holds the dialog's view, controller and Dagger component together, giving the caller one handle
 * for the delete dialog that DeleteNoteBuilder builds.
 */
class DeleteNoteRouter(
    view: DeleteNoteView, controller: DeleteNoteController,
    component: DeleteNoteBuilder.DeleteNoteComponent
) : ComponentView<DeleteNoteView, DeleteNoteController, DeleteNoteRouter, DeleteNoteBuilder.DeleteNoteComponent>(view, controller, component)
