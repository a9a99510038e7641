/*
 * Builds its share linker inside a frame when created, attaches it and detaches it on stop. Its
 * Builder gathers the entries and the subject, copying the lists it is given.
 */
package app.notedetail.share.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.entities2.ShareEntry
import io.reactivex.subjects.PublishSubject

/**
 * The share panel of a note, at the bottom of the screen: the platforms to share to
 * ([Builder.setShareEntries]), the operations on the note ([Builder.setOperateEntries]); the entry
 * tapped (or "cancel") goes to [Builder.setShareSubject]. The caller dismisses it.
 */
class ShareDialog private constructor(
    context: Context,
    private val shareEntries: ArrayList<ShareEntry>,
    private val operateEntries: ArrayList<ShareEntry>,
    private val subject: PublishSubject<ShareEntry>
) : Dialog(context) {

    /**
     * Set only between onCreate and onStop.
     */
    private var linker: ShareLinker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = FrameLayout(context)
        // The linker receives the two rows, the subject and this dialog.
        val linker = ShareBuilder(object : ShareBuilder.ShareDependency {})
            .createRouter(parent, shareEntries, operateEntries, subject, this)
        parent.addView(linker.view)
        setContentView(parent)
        // Fills the width and wraps the height, pinned to the bottom.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        // Attached only after its view is in the dialog's content.
        linker.attach(null)
        this.linker = linker
    }

    override fun onStop() {
        // Detached before super, and cleared so a second stop does nothing.
        linker?.detach()
        linker = null
        super.onStop()
    }

    class Builder(private val context: Context) {
        private var shareEntries = ArrayList<ShareEntry>()
        private var operateEntries = ArrayList<ShareEntry>()
        /**
         * Unless setShareSubject is called, the dialog gets a fresh subject the caller has no
         * reference to.
         */
        private var subject: PublishSubject<ShareEntry> = PublishSubject.create()

        /**
         * Copying into a new ArrayList keeps later changes to the caller's list out of the dialog.
         */
        fun setShareEntries(entries: List<ShareEntry>) = apply { shareEntries = ArrayList(entries) }

        fun setOperateEntries(entries: List<ShareEntry>) = apply { operateEntries = ArrayList(entries) }

        fun setShareSubject(subject: PublishSubject<ShareEntry>) = apply { this.subject = subject }

        fun build() = ShareDialog(context, shareEntries, operateEntries, subject)
    }
}
