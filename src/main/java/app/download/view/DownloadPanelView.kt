/*
 * Fills a panel's input field and button from a SwitchItemData, and turns throttled button clicks
 * into a stream of the field's current text.
 */
package app.download.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.develop.data.SwitchItemData
import xy.utils.ext.throttleClicks
import com.lorvodex.top.R
import io.reactivex.Observable

class DownloadPanelView(view: View) : ViewWrapper<View>(view) {

    fun bindData(dto: SwitchItemData) {
        view.findViewById<EditText>(R.id.userInput).setText(dto.inputText)
        view.findViewById<EditText>(R.id.userInput).hint = dto.hint
        view.findViewById<TextView>(R.id.clickBtn).text = dto.buttonText
    }

    /**
     * Reads the field only when a click passes the throttle, so edits made between clicks are
     * never emitted on their own.
     */
    fun observeInput(): Observable<String> {
        return view.findViewById<TextView>(R.id.clickBtn).throttleClicks()
            .map { view.findViewById<EditText>(R.id.userInput).text.toString() }
    }
}
