/*
 * Controls one share row: it keeps the latest bound entry, draws it through the presenter, and
 * turns taps on the row into emissions of that entry on the injected click subject.
 */
package app.notedetail.share.item

import android.os.Bundle
import app.entities2.ShareEntry
import app.recyclerview.inject.ObservableItemController
import io.reactivex.subjects.Subject
import javax.inject.Inject
import app.notedetail.share.dialog.ShareItemViewHolder as ShareItemHolder

class ShareDialogInteractor : ObservableItemController<ShareItemHolder, ShareDialogInteractor, ShareDialogRouter, ShareEntry>() {

    /**
     * Must be injected before onAttach, since the click stream subscribes to it there.
     */
    @Inject
    lateinit var itemClickSubject: Subject<ShareEntry>

    private var currentData = ShareEntry()

    override fun applyUpdate(position: () -> Int, data: ShareEntry, payloads: Any?) {
        this.currentData = data
        // A non-null payload is treated as a partial update, so only the stored entry changes and
        // the presenter is not asked to rebind.
        if (payloads == null) {
            presenter.bindData(data, position())
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Each click forwards the currently bound entry
        presenter
            .clicks()
            .map {
                currentData
            }
            .subscribe(itemClickSubject)
    }

}
