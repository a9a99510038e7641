package xy.utils.ext

import android.view.View

/**
 * Shows the view and runs [block] on it when [condition] holds, else hides it; returns the view.
 */
fun <T : View> T.applyIf(condition: Boolean, block: T.() -> Unit = {}): T {
    ViewUtils.showIf(this, condition, block)
    return this
}
