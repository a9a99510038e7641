/*
 * Wraps an AddTextView and exposes its textAddedView child, looked up by id on each access.
 */
package addtext.view

import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextView
import app.core.controller.ViewWrapper

class AddTextHolder(view: AddTextView) : ViewWrapper<AddTextView>(view) {
    val textAddedView: AddTextView
        get() {
            return view.findViewById(R.id.textAddedView)
        }
}
