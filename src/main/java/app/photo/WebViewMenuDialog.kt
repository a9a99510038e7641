/*
 * Shows a menu dialog for a web page host with cancel, copy link, reload and open-in-browser
 * entries. createContentView supplies the inflated layout, and setupViews binds each entry's
 * clicks so that each calls the matching WebViewHost action and then dismisses the dialog. Errors
 * on a click stream are only logged, and the dialog stays open.
 */
package app.photo

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.alert.base.BaseAlertDialog
import app.log2.AppLog
import app.webview.callback.WebViewHost
import com.lorvodex.top.R
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.view.clicks
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import xy.utils.device.DisplayUtils

/**
 * WebView 菜单
 */
class WebViewMenuDialog(context: Activity, private val iWebView: WebViewHost) :
    BaseAlertDialog<WebViewMenuDialog>(context) {
    private val TAG = "WebViewMenuDialog"

    init {
        // The screen height is converted from pixels to dp before it is used as the dialog's
        // height cap.
        maxHeight = DisplayUtils.pxToDp(DisplayUtils.getScreenHeight())
    }

    /**
     * Views are looked up with !!, so the layout must contain all four ids or setup throws.
     * Subscriptions use ScopeProvider.UNBOUND, which never ends, so no lifecycle scope disposes
     * them.
     */
    override fun setupViews() {
        // throttleFirst with 500 ms on each click stream drops rapid repeat taps, so one action does not run
        // twice.
        findViewById<TextView>(R.id.cancel)!!.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe({
                dismiss()
            }) { AppLog.d(TAG, "cancel error ${it.message}") }

        findViewById<LinearLayout>(R.id.menu_copy)!!.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe({
                // The host action runs first and the dialog closes afterwards; if the action
                // throws, the error handler logs it instead and dismiss is skipped.
                iWebView.copyLink()
                dismiss()
            }) {
                AppLog.d(TAG, "menu_copy error ${it.message}")
            }

        findViewById<LinearLayout>(R.id.menu_reload)!!.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe({
                iWebView.reload()
                dismiss()
            }) {
                AppLog.d(TAG, "menu_reload error ${it.message}")
            }

        findViewById<LinearLayout>(R.id.menu_explorer)!!.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe({
                iWebView.openInBrowser()
                dismiss()
            }) {
                AppLog.d(TAG, "menu_explorer error ${it.message}")
            }
    }

    @SuppressLint("InflateParams")
    override fun createContentView(): View {
        // Inflating with a null root drops the root layout params from the layout file, which is
        // the case the InflateParams suppression covers.
        val view = LayoutInflater.from(this.context).inflate(R.layout.renrotra_menu, null)
        return view
    }
}
