package app.profile.header.dialog.di

import android.os.Bundle
import app.core.controller.Controller
import app.entities2.UserInfo
import app.foundation.Dialog2
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashActionAndProvider
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class MoreOperateInteractor : Controller<MoreOperatePresenter, MoreOperateInteractor, MoreOperateRouter>() {

    @Inject
    lateinit var itemClicksSubject: p.a.g1.e<MoreOperateItem>

    @Inject
    lateinit var userInfo: UserInfo

    @Inject
    lateinit var dialog: Dialog2
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // A clicked item is forwarded to the shared subject before the dialog closes, so listeners
        // get it even though the dialog goes away.
        presenter.itemClicks()
            .subscribeObservableWithCrashAndProvider(this) { it ->
                itemClicksSubject.onNext(it)
                dialog.dismiss()
            }

        presenter.dismissClicks().subscribeObservableWithCrashActionAndProvider(this, dialog::dismiss)

        // Items are disabled while the profile is blocked, read once at attach; later changes to
        // blocked are not reflected.
        presenter.setEnabled(!userInfo.blocked)
    }
}
