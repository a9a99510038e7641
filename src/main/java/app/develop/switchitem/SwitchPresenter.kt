/*
 * Treats the wrapped view as a SwitchCompat, streaming its checked state and filling its label and
 * state from item data.
 */
package app.develop.switchitem

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.core.controller.ViewWrapper
import app.develop.data.SwitchItemData
import com.jakewharton.rxbinding3.widget.checkedChanges

class SwitchPresenter(view: View) : ViewWrapper<View>(view) {

    /**
     * The cast throws ClassCastException if the wrapped view is not a SwitchCompat.
     */
    fun checkedChanges() = (view as SwitchCompat).checkedChanges()

    fun bind(data: SwitchItemData) {
        (view as SwitchCompat).apply {
            text = data.title()
            isChecked = data.checked()
        }
    }
}
