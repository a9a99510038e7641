/*
 * Callback pair reporting a type chosen on a view and that view's removal.
 */
package tags.library.pages.callbacks

import android.view.View

interface PagesViewCallback {
    fun onViewTypeSelected(view: View, type: String?)
    fun onViewRemoved(view: View)
}
