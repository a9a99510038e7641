/*
 * Drives the confirm dialog once it is attached. It first fills the presenter with the injected
 * data. Cancel only dismisses the dialog, while confirm dismisses it and then pushes that same
 * data into the parent's subject. The fields are lateinit, so onAttach must run after injection,
 * or the first access throws.
 */
package app.confirm.dialog

import android.os.Bundle
import app.core.controller.Controller
import app.foundation.Dialog2
import io.reactivex.subjects.Subject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithCrashActionAndProvider

class ConfirmInteractor : Controller<ConfirmPresenter, ConfirmInteractor, ConfirmRouter>() {

  @Inject
  lateinit var dialog: Dialog2

  @Inject
  lateinit var data: ConfirmDialogData

  @Inject
  lateinit var confirmClicksSubject: Subject<ConfirmDialogData>

  override fun onAttach(savedInstanceState: Bundle?) {
    super.onAttach(savedInstanceState)
    presenter.setData(data)
    // Cancel only closes the dialog; confirm also reports the data to the parent.
    presenter.cancelClicks().subscribeObservableWithCrashActionAndProvider(this, dialog::dismiss)
    presenter.confirmClicks().subscribeObservableWithCrashAndProvider(this) {
      dialog.dismiss()
      confirmClicksSubject.onNext(data)
    }
  }

  override fun onDetach() {
    super.onDetach()
  }
}
