/*
 * Callback fired when a view for a type, possibly null, is shown.
 */
package tags.library.pages.callbacks

import android.view.View

interface PagesTypeShowListener {
    fun onTypeShown(view: View, type: String?)
}
