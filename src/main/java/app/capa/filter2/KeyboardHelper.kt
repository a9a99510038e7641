/*
 * Makes an EditText focusable, gives it focus and asks the input method service to show the soft
 * keyboard; a null EditText is ignored.
 */
package app.capa.filter2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardHelper {
    fun focusAndShowKeyboard(editText: EditText?) {
        if (editText == null) {
            return
        }
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        // The as? cast yields null if the service is not an InputMethodManager, and the show call
        // is then skipped.
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(editText, 0)
    }
}
