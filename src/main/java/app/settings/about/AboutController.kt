/*
 * Turns about-screen clicks into actions on the injected host activity. On attach it subscribes to
 * the presenter's click stream. Back finishes the activity, and update opens the app-store listing
 * or shows a toast when that fails. The two agreement entries open a WebView screen with their
 * URL. activity is lateinit, so it must be injected before onAttach runs or access throws.
 */
package app.settings.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.storage.ChannelStore
import com.lorvodex.top.R
import com.lorvodex.top.webview.WebViewActivity
import com.lorvodex.utils.core.XYUriUtils
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

class AboutController : Controller<AboutPresenter, AboutController, AboutRouter>() {

    @Inject
    lateinit var activity: HostActivity

    // Falls back to the default channel when none is stored yet
    private fun initChannel() {
        if (ChannelStore.channel.isEmpty()) {
            ChannelStore.channel = "Guanfang"
        }
        ChannelStore.save()
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        presenter.itemClicks().subscribeObservableWithCrashAndProvider(this) {

            // Stays empty for FINISH and UPDATE, so only the two agreement cases reach the WebView
            // launch below.
            var link = ""

            when (it) {
                AboutClickType.FINISH -> {
                    activity.finish()
                }
                AboutClickType.UPDATE -> {
                    val uri = Uri.parse(
                        "market://details?id=com.lorvodex.top"
                    )
                    // A false result from openUri means the market URI could not be opened, and a
                    // centered toast says no app store is installed.
                    if (!XYUriUtils.openUri(activity, uri, true)) {
                        ToastUtils.showNormalCenter(activity.getString(R.string.not_install_app_store))
                    }
                }
                AboutClickType.TERMS_SERVICE -> {
                    link = "https://www.agreement-host.example/fe/toph5/agreement/service"
                }
                AboutClickType.PRIVACY_POLICY -> {
                    link = "https://www.agreement-host.example/fe/toph5/agreement/privacy"
                }
            }

            // Set only by the TERMS_SERVICE and PRIVACY_POLICY branches, each assigning its own
            // agreement URL.
            if (link.isNotEmpty()) {
                val intent = Intent(activity, WebViewActivity::class.java)
                // The extra key is a plain string, so it must match the key the receiving activity
                // reads.
                intent.putExtra("key_raw_url", link)
                activity.startActivity(intent)
            }
        }

    }
}
