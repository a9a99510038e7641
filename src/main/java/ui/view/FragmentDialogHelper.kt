/*
 * Builds a BaseDialogHelper around the Dialog held by the given DialogFragment, read once at
 * construction.
 */
package ui.view

import android.app.DialogFragment

class FragmentDialogHelper(dialog:DialogFragment): BaseDialogHelper(dialog.dialog) {



}
