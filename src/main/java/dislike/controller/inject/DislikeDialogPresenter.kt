package dislike.controller.inject

import android.widget.TextView
import app.core.controller.ViewWrapper
import com.telnono.notedetail.R
import com.telnono.notedetail.content.video.dislike.DislikeDialogView
import xy.utils.ext.setVisible
import xy.utils.ext.throttleClicks

class DislikeDialogPresenter(view: DislikeDialogView): ViewWrapper<DislikeDialogView>(view) {

    /**
     * Each call looks the view up again and returns a new throttled click stream, so repeated taps
     * in quick succession are dropped.
     */
    fun dislikeClicks() = view.findViewById<TextView>(R.id.dislike).throttleClicks()

    fun reportClicks() = view.findViewById<TextView>(R.id.report).throttleClicks()

    fun cancelClicks() = view.findViewById<TextView>(R.id.cancel).throttleClicks()

    /**
     * Toggles only the dislike option; report and cancel always stay as laid out.
     */
    fun setDislikeShown(isShown: Boolean) {
        view.findViewById<TextView>(R.id.dislike).setVisible(isShown)
    }
}
