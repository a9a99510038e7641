/*
 * Callback for a click on a view tied to a type that may be null.
 */
package tags.library.pages.callbacks

import android.view.View

interface PagesTypeClickListener {
    fun onTypeClicked(view: View, type: String?)
}
