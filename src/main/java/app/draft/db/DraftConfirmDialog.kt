/*
 * Shows a confirm dialog whose two buttons call listeners that the caller sets, along with the
 * activity it hands in. The positive listener receives that activity as its context. The dialog
 * cannot be cancelled, so only a button press closes it.
 */
package app.draft.db

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import com.lorvodex.capa.lib.R

class DraftConfirmDialog(
    attachActivity: Activity? = null
) : androidx.fragment.app.DialogFragment() {

    /**
     * Null when the system recreates the fragment through the no-argument constructor that Kotlin
     * generates from the default value.
     */
    var activity: Activity? = attachActivity
    /**
     * Called with the attached activity, not the fragment's own context.
     */
    var positiveListener: ((Context) -> Unit)? = null
    var negativeListener: (() -> Unit)? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity (rebuilt after a rotation or a new process) it has no
        // listeners either: nothing is shown and it goes, so back asks again.
        activity?.let {
            return AlertDialog.Builder(it)
                .setMessage(R.string.capa_home_draft_title)
                .setPositiveButton(
                    R.string.capa_home_draft_ok,
                    DialogInterface.OnClickListener { di, i -> positiveListener?.invoke(it) }
                )
                .setNegativeButton(
                    R.string.capa_home_draft_cancel,
                    DialogInterface.OnClickListener { di, i -> negativeListener?.invoke() }
                )
                .create()
        }
        // Clearing showsDialog stops the fragment from trying to show the default dialog that
        // super builds.
        showsDialog = false
        dismissAllowingStateLoss()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs after the fragment has configured its dialog, so the back key and taps outside no
        // longer cancel it.
        dialog?.setCancelable(false)
    }
}
