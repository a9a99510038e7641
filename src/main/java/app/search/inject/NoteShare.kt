package app.search.inject

import app.base.HostActivity
import app.entities2.NoteItem
import app.entities2.ShareEntry
import app.notedetail.share.dialog2.ShareDialog
import app.share.platform.ShareHelper
import com.uber.autodispose.ScopeProvider
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The share panel of a result card's note, as the home feed's cards show it: a chosen platform
 * gets the note's share info; the panel closes on any choice.
 */
fun showNoteShare(activity: HostActivity, note: NoteItem, scope: ScopeProvider) {
    val subject: PublishSubject<ShareEntry> = PublishSubject.create()
    val dialog = ShareDialog.Builder(activity)
        .setShareEntries(note.shareInfo.shareEntries)
        .setShareSubject(subject)
        .build()
    dialog.show()
    subject.subscribeObservableWithCrashAndProvider(scope) {
        dialog.dismiss()
        if (it.type != "cancel") {
            ShareHelper.share(it, note.shareInfo, activity).subscribeObservableWithCrashAndProvider(scope) {}
        }
    }
}
