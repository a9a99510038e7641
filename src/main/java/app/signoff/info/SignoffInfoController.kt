/*
 * Drives the account-status page. On attach it loads the server's checks into the adapter and lets
 * the presenter set the sign-off state from them. It forwards service-selection clicks back to the
 * presenter and confirm clicks to the shared page-change subject.
 */
package app.signoff.info

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.signoff.LoginPage
import app.signoff.PhoneSignoffRepository
import app.signoff.presenter.status.AccountStatusAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.signoff.entities.AccountStatus
import io.reactivex.subjects.PublishSubject
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import javax.inject.Inject

/**
 * The status page: lists the account's checks from the server; only when all pass can the
 * agreement be ticked and the confirmation page opened.
 */
class SignoffInfoController : Controller<SignoffInfoPresenter, SignoffInfoController, SignoffInfoRouter>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: PhoneSignoffRepository

    @Inject
    lateinit var pageChangeSubject: PublishSubject<LoginPage>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Registered before any items are set, because MultiType needs a binder for each item
        // class it shows.
        adapter.register(AccountStatus::class.java, AccountStatusAdapter())
        presenter.setAdapter(adapter)
        repo.accountStatus().subscribeObservableWithProvider(this, { statuses ->
            adapter.items = statuses
            adapter.notifyDataSetChanged()
            // True only if every check passes; an empty list also counts as passing.
            presenter.showSignoffState(statuses.all { it.pass })
        }, {
            ToastUtils.showNormalCenter(it.message ?: "")
        })
        presenter.observeServiceSelection().subscribeObservableWithCrashAndProvider(this) {
            presenter.refreshConfirmButton()
        }
        presenter.observeConfirmClicks().subscribeObservableWithCrashAndProvider(this) {
            // Asks for the confirmation page; the switch itself happens where the parent observes
            // this subject.
            pageChangeSubject.onNext(LoginPage.CONFIRM)
        }
    }
}
