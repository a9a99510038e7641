package xy.utils.ext

import android.view.View
import android.widget.TextView

/**
 * Shows the view and binds it with [block] when [condition] holds, else hides it.
 */
fun <T : View> T.bindIf(condition: Boolean, block: T.() -> Unit) = ViewUtils.showIf(this, condition, block)

/**
 * Empties the text view, so a recycled row shows nothing of the text it had before.
 */
fun TextView.resetText() {
    text = ""
}
