package app.ui.utils.ext

import android.widget.TextView
import xy.utils.ext.setVisible

/** Shows [text], or hides the view when there is none. */
fun TextView.bindText(text: CharSequence?) {
    this.text = text
    setVisible(!text.isNullOrEmpty())
}
