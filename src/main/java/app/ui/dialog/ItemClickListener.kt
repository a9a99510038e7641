/*
 * Callback for an item click with its view, untyped data and position.
 */
package app.ui.dialog

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View, data: Any, position: Int)
}
