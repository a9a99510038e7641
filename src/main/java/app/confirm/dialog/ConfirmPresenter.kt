/*
 * Fills the confirm view's title, description and two button texts from ConfirmDialogData, and
 * exposes the cancel and confirm buttons as throttled click streams for the dialog to subscribe
 * to.
 */
package app.confirm.dialog

import android.view.View
import android.widget.TextView
import app.core.controller.ViewWrapper
import com.lorvodex.top.ui.R
import com.lorvodex.top.ui.dialog.confirm.ConfirmView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class ConfirmPresenter(view: ConfirmView) : ViewWrapper<ConfirmView>(view) {

  fun setData(data: ConfirmDialogData) {
    view.findViewById<TextView>(R.id.ui_confirm_title).text = data.title
    // An empty description takes no room under the title.
    view.findViewById<TextView>(R.id.ui_confirm_desc).apply {
      text = data.desc
      // GONE rather than INVISIBLE, so the layout closes the gap; a description of only spaces is
      // not empty and still shows.
      visibility = if (data.desc.isEmpty()) View.GONE else View.VISIBLE
    }
    view.findViewById<TextView>(R.id.ui_confirm_cancel).text = data.cancelText
    view.findViewById<TextView>(R.id.ui_confirm_ok).text = data.confirmText
  }

  fun cancelClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.ui_confirm_cancel).throttleClicks()

  fun confirmClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.ui_confirm_ok).throttleClicks()
}
