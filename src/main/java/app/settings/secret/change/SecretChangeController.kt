/*
 * Shows the options of one injected SecretItem in a dialog and reports which option was picked. On
 * attach, the controller registers an OptionItemBinder with the injected adapter, fills the
 * adapter with the item's options and passes the item and adapter to the presenter. A dismiss
 * click closes the dialog. An option click sends the (item, option) pair into the shared subject
 * and then closes the dialog.
 */
package app.settings.secret.change

import android.os.Bundle
import com.drakeet.multitype.MultiTypeAdapter
import app.core.controller.Controller
import app.foundation.Dialog2
import app.settings.secret.change.item.OptionItemBinder
import com.lorvodex.top.settings.secret.bean.SecretItem
import com.lorvodex.top.settings.secret.bean.SecretOption
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashActionAndProvider
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class SecretChangeController : Controller<SecretChangeInteractor, SecretChangeController, SecretChangeNode>() {

  @Inject
  lateinit var adapter: MultiTypeAdapter

  @Inject
  lateinit var secretItem: SecretItem

  @Inject
  lateinit var dialog: Dialog2

  @Inject
  lateinit var selectedSubject: PublishSubject<Pair<SecretItem, SecretOption>>

  private val itemBinder = OptionItemBinder()

  override fun onAttach(savedInstanceState: Bundle?) {
    super.onAttach(savedInstanceState)

    adapter.register(SecretOption::class.java, itemBinder)
    adapter.items = secretItem.options

    presenter.bindData(secretItem, adapter)

    presenter.dismissClicks().subscribeObservableWithCrashActionAndProvider(this, dialog::dismiss)

    // Only the option half of each emitted pair is kept and paired with the injected item, so
    // subscribers always get the item this dialog was built for.
    itemBinder.itemClicks().subscribeObservableWithCrashAndProvider(this) { m ->
      selectedSubject.onNext(Pair(secretItem, m.second))
      // The dialog is dismissed after onNext, so subscribers receive the choice while the dialog
      // is still open.
      dialog.dismiss()
    }
  }

  override fun onDetach() {
    super.onDetach()
  }
}
