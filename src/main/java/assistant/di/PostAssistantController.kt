/*
 * Drives the post-assistant dialog once it is attached: it binds the injected data to the
 * presenter and subscribes to two click streams. A dismiss click only closes the dialog. An open
 * click navigates to the assistant route using the dialog's context and then closes the dialog.
 */
package assistant.di

import android.os.Bundle
import app.core.controller.Controller
import app.foundation.ImageDialog
import com.lorvodex.android.xhscomm.router.Routers
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashActionAndProvider
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class PostAssistantController
    : Controller<PostAssistantPresenter, PostAssistantController, PostAssistantRouter>() {

    @Inject
    lateinit var data: PostAssistantData

    @Inject
    lateinit var dialog: ImageDialog

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        presenter.bindData(data)

        presenter.dismissClicks().subscribeObservableWithCrashActionAndProvider(this, dialog::dismiss)
        presenter.openClicks().subscribeObservableWithCrashAndProvider(this) {
            // Navigation runs before dismiss, so it uses the dialog's context while the dialog is
            // still showing.
            Routers.build("redtop://jump_wx_assistant").open(dialog.context)
            dialog.dismiss()
        }
    }
}
