/*
 * Static helpers that build a CapaDialog from string resources and click lambdas. Each one shows
 * the dialog only when the context is an Activity that isn't finishing. The dialog is returned in
 * every case, so callers can still show it later.
 */
package app.ui.alert.arc

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.lorvodex.widgets.R

object DialogUtils {

    @JvmStatic
    fun showAlert(context: Context,
                  @StringRes titleResId: Int = 0,
                  @StringRes msgResId: Int = 0,
                  positiveBtnTextResId: Int = R.string.widgets_dialog_btn_ok,
                  positiveBtnListener: () -> Unit = {},
                  negativeBtnTextResId: Int = R.string.widgets_dialog_btn_cancel,
                  negativeBtnListener: () -> Unit = {}): CapaDialog {
        // Resource id 0, the default, is treated as "no title" and gives an empty string instead
        // of a lookup.
        val title = if (titleResId > 0) context.getString(titleResId) else ""
        val msg = if (msgResId > 0) context.getString(msgResId) else ""

        // The buttons are listed positive first, then negative; any defaulted listener is an empty
        // lambda that does nothing.
        val configuration = DialogConfig(title = title, message = msg, buttons = listOf(
                DialogButton(positiveBtnTextResId, positiveBtnListener),
                DialogButton(negativeBtnTextResId, negativeBtnListener)
        ))
        val dialog = CapaDialog(context, configuration)
        // With an application or service context, or an Activity that is finishing, the dialog is
        // built but not shown.
        if (context is Activity && !context.isFinishing) {
            dialog.show()
        }
        return dialog
    }

    @JvmStatic
    fun showMessage(context: Context, @StringRes msgResId: Int, positiveBtnListener: () -> Unit): CapaDialog {
        // No zero check here, unlike showAlert, so a valid message resource is required.
        val msg = context.getString(msgResId)

        val configuration = DialogConfig(message = msg, buttons = DialogButton.defaultButtons(positiveBtnListener))
        val dialog = CapaDialog(context, configuration)
        if (context is Activity && !context.isFinishing) {
            dialog.show()
        }
        return dialog
    }
}
