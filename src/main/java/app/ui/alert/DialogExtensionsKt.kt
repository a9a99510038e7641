/*
 * Extension helpers for building an AlertDialog: alert starts a builder from a Context with a
 * message and an optional title, and the button helpers attach callbacks that receive only the
 * dialog. The resource-id overloads resolve their text through the builder's context and then
 * delegate to the String overloads. The caller still has to create or show the returned builder.
 */
package app.ui.alert

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

fun Context.alert(@StringRes messageResource: Int, @StringRes titleResource: Int? = null): AlertDialog.Builder {
    val builder = AlertDialog.Builder(this)
    builder.setMessage(messageResource)
    // The title is set only when an id is passed; null leaves the dialog without a title.
    titleResource?.let {
        builder.setTitle(titleResource)
    }
    return builder
}

fun AlertDialog.Builder.negativeButton(@StringRes  buttonText: Int, onClicked: (dialog: DialogInterface) -> Unit) =
        negativeButton(context.getString(buttonText), onClicked)

fun AlertDialog.Builder.negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
    // The listener's second argument, which button was pressed, is dropped, so the callback gets
    // only the dialog.
    setNegativeButton(buttonText) { dialogInterface, _ -> onClicked(dialogInterface) }
}

fun AlertDialog.Builder.positiveButton(@StringRes  buttonText: Int, onClicked: (dialog: DialogInterface) -> Unit) =
        positiveButton(context.getString(buttonText), onClicked)

fun AlertDialog.Builder.positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
    setPositiveButton(buttonText) { dialogInterface, _ -> onClicked(dialogInterface) }
}
