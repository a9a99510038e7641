package app.ui.alert

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import h.c.a.d

/**
 * Returns the builder unshown so callers can add buttons first; the title is set only when a
 * resource is given.
 */
fun Context.alert(@StringRes messageResource: Int, @StringRes titleResource: Int? = null): d.a {
    val builder = d.a(this)
    builder.m(messageResource)
    titleResource?.let {
        builder.J(titleResource)
    }
    return builder
}

/**
 * Resolves the string through the builder's context, then delegates to the String overload.
 */
fun d.a.negativeButton(@StringRes  buttonText: Int, onClicked: (dialog: DialogInterface) -> Unit) =
        negativeButton(b().getString(buttonText), onClicked)

/**
 * Drops the button index and passes only the dialog to the callback.
 */
fun d.a.negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
    s(buttonText) { dialogInterface, _ -> onClicked(dialogInterface) }
}

fun d.a.positiveButton(@StringRes  buttonText: Int, onClicked: (dialog: DialogInterface) -> Unit) =
        positiveButton(b().getString(buttonText), onClicked)

/**
 * Drops the button index and passes only the dialog to the callback.
 */
fun d.a.positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
    C(buttonText) { dialogInterface, _ -> onClicked(dialogInterface) }
}
