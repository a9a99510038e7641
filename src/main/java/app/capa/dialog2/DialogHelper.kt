/*
 * Builds a two-button dialog from a title, a message, and button text resources with click
 * actions, and shows it at once only for an Activity that is still running.
 */
package app.capa.dialog2

import android.app.Activity
import android.content.Context
import app.ui.alert.arc.CapaDialog
import app.ui.alert.arc.DialogButton
import app.ui.alert.arc.DialogConfig

object DialogHelper {

    fun showDialog(
        context: Context,
        title: String,
        msg: String,
        positiveBtnTextResId: Int = 0,
        positiveBtnListener: () -> Unit = {},
        negativeBtnTextResId: Int = 0,
        negativeBtnListener: () -> Unit = {}
    ): CapaDialog {
        val config = DialogConfig(
            title = title,
            message = msg,
            buttons = listOf(
                DialogButton(textRes = positiveBtnTextResId, onClick = positiveBtnListener),
                DialogButton(textRes = negativeBtnTextResId, onClick = negativeBtnListener)
            )
        )
        val dialog = CapaDialog(context, config)
        // Any other Context, or a finishing Activity, gets the dialog back unshown, leaving the
        // caller to decide whether to show it.
        if (context is Activity) {
            if (!context.isFinishing) {
                dialog.show()
            }
        }

        return dialog
    }
}
