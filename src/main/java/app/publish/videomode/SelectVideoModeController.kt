/*
 * Drives the video-mode picker dialog. On attach it sets the dialog title from paramMap and
 * subscribes to the presenter's cancel and mode click streams. A cancel click only dismisses the
 * dialog. A mode click opens the capa permission route with that mode and a bundle read from
 * paramMap, then dismisses the dialog. Each paramMap value is type-checked, so a missing or
 * wrongly typed entry becomes null or a default.
 */
package app.publish.videomode

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.controller.Controller
import app.foundation.Dialog2
import com.lorvodex.android.xhscomm.router.Routers
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class SelectVideoModeController :
    Controller<SelectVideoModePresenter, SelectVideoModeController, SelectVideoModeBuilder>() {
    @Inject
    lateinit var dialog: Dialog2
    @Inject
    lateinit var activity: AppCompatActivity
    @Inject
    lateinit var paramMap: HashMap<String, Any?>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        applyDialogTitle()
        bindClicks()
    }

    private fun bindClicks() {
        presenter.cancelClicks()
            .subscribeObservableWithCrashAndProvider(this) {
                dialog.dismiss()
            }

        presenter.modeClicks()
            .subscribeObservableWithCrashAndProvider(this, { jumpNetPage(it) })
    }

    private fun applyDialogTitle() {
        val dialogTitle = paramMap["dialogTitle"]
        // A missing or non-String dialogTitle becomes null, which leaves the title TextView empty.
        presenter.setTitle(dialogTitle.takeIf { it is String } as? String)
    }

    private fun jumpNetPage(postMode: Int) {
        val builder = Routers
            .build("redtop://check_capa_permission")
            .withInt("postMode", postMode)
            .with(buildRouteBundle())
        // The route opens from the injected activity with request code 101. The dialog is
        // dismissed only after open is called.
        builder.open(activity, 101)
        dialog.dismiss()
    }

    private fun openCapaPermissionPlain(postMode: Int) {
        val builder = Routers
            .build("redtop://check_capa_permission")
            .withString("source", "")
            .withInt("postMode", postMode)
        builder.open(activity, 101)
        dialog.dismiss()
    }

    private fun buildRouteBundle(): Bundle {
        val bundle = Bundle()
        val albumTitle =
            paramMap["albumTitle"].takeIf { it is String } as? String
        bundle.putString("albumTitle", albumTitle)
        val captureTitle =
            paramMap["captureTitle"].takeIf { it is String } as? String
        bundle.putString("captureTitle", captureTitle)
        // Only Double values count. Any other type, such as Int 30, falls back to 10. toInt then
        // truncates the value, so 12.9 becomes 12.
        val minSeconds = paramMap["minSeconds"].takeIf { it is Double } as? Double ?: 10
        bundle.putInt("minSeconds", minSeconds.toInt())
        // The same rule applies with a default of 900. An absent maxSeconds yields 900.
        val maxSeconds = paramMap["maxSeconds"].takeIf { it is Double } as? Double ?: 900
        bundle.putInt("maxSeconds", maxSeconds.toInt())
        // Every bundle built here marks its source as "webview", whatever paramMap holds.
        bundle.putString("source", "webview")
        bundle.putString("eventId", paramMap["eventId"].takeIf { it is String } as? String)
        bundle.putString(
            "invitorId",
            paramMap["invitorId"].takeIf { it is String } as? String
        )
        bundle.putString(
            "eventName",
            paramMap["eventName"].takeIf { it is String } as? String
        )
        return bundle
    }
}
