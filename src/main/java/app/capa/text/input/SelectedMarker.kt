/*
 * Marks the given view as selected each time it is invoked.
 */
package app.capa.text.input

import android.view.View

class SelectedMarker(private val view: View) : () -> Unit {
  override fun invoke() {
    markSelected()
  }

  private fun markSelected() {
    view.isSelected = true
  }
}
