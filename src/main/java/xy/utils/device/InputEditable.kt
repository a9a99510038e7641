package xy.utils.device

import android.widget.EditText

/** Lets the user type into this field again, with the keyboard up. */
fun EditText.makeInputEditable() {
    isFocusable = true
    isFocusableInTouchMode = true
    isCursorVisible = true
    requestFocus()
    InputUtils.showKeyboard(this)
}

/** Keeps the field's text but takes typing away, and puts the keyboard down. */
fun EditText.makeInputNonEditable() {
    isFocusable = false
    isFocusableInTouchMode = false
    isCursorVisible = false
    InputUtils.hideKeyboard(this)
}
