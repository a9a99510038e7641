/*
 * Binds one suggestion row: its keyword text and a throttled stream of its clicks.
 */
package app.search.autocomplete.item.inject

import android.view.View
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.search.model.AutoCompleteItem
import com.telnono.search.R
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * A suggested word's row.
 */
class AutoCompleteInfoPresenter(view: View) : ViewWrapper<View>(view) {

    fun itemClicks(): Observable<Unit> = view.throttleClicks()

    fun setItem(item: AutoCompleteItem) {
        // The keyword TextView is looked up again on every call.
        view.findViewById<TextView>(R.id.autoCompleteKeyword).text = item.keyword
    }
}
