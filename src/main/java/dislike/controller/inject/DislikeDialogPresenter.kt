/*
 * Wraps the dislike dialog view so the controller can read throttled click streams from the
 * dislike, report and cancel buttons. It can also show or hide the dislike button and attach the
 * reasons list adapter.
 */
package dislike.controller.inject

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import app.core.controller.ViewWrapper
import com.telnono.notedetail.R
import com.telnono.notedetail.content.video.dislike.DislikeDialogView
import xy.utils.ext.setVisible
import xy.utils.ext.throttleClicks

class DislikeDialogPresenter(view: DislikeDialogView): ViewWrapper<DislikeDialogView>(view) {

    /**
     * Looks up the button again on every call and returns a new stream each time.
     */
    fun dislikeClicks() = view.findViewById<TextView>(R.id.dislike).throttleClicks()

    fun reportClicks() = view.findViewById<TextView>(R.id.report).throttleClicks()

    fun cancelClicks() = view.findViewById<TextView>(R.id.cancel).throttleClicks()

    fun setDislikeShown(isShown: Boolean) {
        view.findViewById<TextView>(R.id.dislike).setVisible(isShown)
    }

    /** Shows the reasons in the dialog's list. */
    fun setAdapter(adapter: MultiTypeAdapter) {
        val list = view.findViewById<RecyclerView>(R.id.dislikeList)
        // The default LinearLayoutManager lays the reasons out as a vertical list, and it is set
        // before the adapter.
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
    }
}
