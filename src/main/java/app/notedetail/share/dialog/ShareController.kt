/*
 * Renders one share-option row: each update stores the entry and, when payloads are null, rebinds
 * it. Every click reports the latest stored entry on the injected subject.
 */
package app.notedetail.share.dialog

import android.os.Bundle
import app.entities2.ShareEntry
import app.recyclerview.inject.ObservableItemController
import io.reactivex.subjects.Subject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class ShareController : ObservableItemController<ShareItemViewHolder, ShareController, ShareItemHolder, ShareEntry>() {

    @Inject
    lateinit var itemClickSubject: Subject<ShareEntry>
    /**
     * Replaced on every applyUpdate, so a click reports the row's current entry, not the one
     * present at attach.
     */
    private lateinit var shareData: ShareEntry


    override fun applyUpdate(position: () -> Int, data: ShareEntry, payloads: Any?) {
        this.shareData = data
        // A non-null payload skips the rebind, but the stored entry is still replaced.
        if (payloads == null)
            presenter.bindData(data, position())
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        presenter.clicks().subscribeObservableWithCrashAndProvider(this) {
            itemClickSubject.onNext(shareData)
        }

    }
}
