package app.confirm.dialog

import android.os.Bundle
import app.core.controller.Controller
import app.foundation.dialog.ImageDialog
import io.reactivex.subjects.Subject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithCrashActionAndProvider

class ConfirmInteractor : Controller<ConfirmPresenter, ConfirmInteractor, ConfirmRouter>() {

  @Inject
  lateinit var dialog: ImageDialog

  @Inject
  lateinit var data: ConfirmData

  @Inject
  lateinit var confirmClicksSubject: Subject<ConfirmData>

  override fun onAttach(savedInstanceState: Bundle?) {
    super.onAttach(savedInstanceState)
    // Fill the view before wiring clicks, so a click never reports data the user has not seen.
    presenter.setData(data)
    // Cancel only closes the dialog; confirm also reports the data to the parent.
    presenter.cancelClicks().subscribeObservableWithCrashActionAndProvider(this, dialog::dismiss)
    presenter.confirmClicks().subscribeObservableWithCrashAndProvider(this) {
      // The dialog is dismissed before the parent is told, so a parent reacting to the emission
      // sees it already closed.
      dialog.dismiss()
      confirmClicksSubject.onNext(data)
    }
  }

  override fun onDetach2() {
    super.onDetach2()
  }
}
