package app.ui.alert.arc

import androidx.annotation.StringRes
import com.lorvodex.widgets.R

/**
 * One CapaDialog button: its text, what a click does, and its colour (NOT_SET: the skin's).
 */
class DialogButton(
        @StringRes val textRes: Int,
        val onClick: () -> Unit,
        val textColor: Int = CapaDialog.NOT_SET
) {
    companion object {
        /** OK running [onPositive], then Cancel, which only closes the dialog. */
        fun defaultButtons(onPositive: () -> Unit): List<DialogButton> = listOf(
                DialogButton(R.string.widgets_dialog_btn_ok, onPositive),
                DialogButton(R.string.widgets_dialog_btn_cancel, {})
        )
    }
}
