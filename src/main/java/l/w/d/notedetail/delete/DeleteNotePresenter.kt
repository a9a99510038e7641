/*
 * Exposes throttled click streams for the dialog's delete and cancel TextViews, so rapid repeated
 * taps are not all delivered.
 */
package l.w.d.notedetail.delete

import android.widget.TextView
import app.core.controller.ViewWrapper
import xy.utils.ext.throttleClicks
import com.telnono.notedetail.R
import com.telnono.notedetail.content.video.delete.DeleteNoteView

class DeleteNotePresenter(view: DeleteNoteView) : ViewWrapper<DeleteNoteView>(view) {
    fun deleteClicks() = view.findViewById<TextView>(R.id.deleteNote).throttleClicks()

    fun cancelClicks() = view.findViewById<TextView>(R.id.cancel).throttleClicks()

}
