/*
 * Gives the X5 WebView the same chrome-client behaviour as the platform client, using X5's
 * WebChromeClient and callback types. Progress and title go to the host, and picked files return
 * through the chooser's callback. A full-screen view replaces the web view in the container until
 * it is hidden. The shown custom view and its callback are the state kept between calls, so a hide
 * must follow a show before another show is accepted.
 */
package renrotra.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import android.widget.LinearLayout
import app.webview.BaseWebView
import app.webview.adapter2.XYChromeClient
import app.webview.callback.WebViewFileChooser
import app.webview.callback.WebViewHost
import app.webview.callback.WebViewMonitorTrack

/**
 * The X5 WebView's chrome client: load progress and page title go to the host, a page's
 * file input to the file chooser, a page's full-screen video into the container in place of the
 * web view, and script errors to the monitor track.
 */
class XYWebChromeClient(
    private val host: WebViewHost,
    private val webView: BaseWebView,
    private val container: LinearLayout,
    private val fileChooser: WebViewFileChooser
) : WebChromeClient(), XYChromeClient {

    /**
     * Stays null until setMonitorTrack is called, so console errors logged before then are
     * dropped.
     */
    private var track: WebViewMonitorTrack? = null
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    fun setMonitorTrack(track: WebViewMonitorTrack) {
        this.track = track
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        host.onProgressChanged(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // A missing title reaches the host as an empty string.
        host.updateTitle(title ?: "")
    }

    override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
        // Returning true leaves filePathCallback with the chooser, which passes the picked uris
        // on.
        fileChooser.openFileChooser(host.activity, params.createIntent()) { filePathCallback.onReceiveValue(it) }
        return true
    }

    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        if (message.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            track?.reportError(message.sourceId(), message.message(), message.lineNumber(), "onConsoleMessage", false)
        }
        return super.onConsoleMessage(message)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // While one custom view is shown, a new one is declined by reporting it hidden right away.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        webView.visibility = View.GONE
        container.addView(view)
    }

    override fun onHideCustomView() {
        // With no custom view shown this does nothing, so a repeated hide is ignored.
        val view = customView ?: return
        container.removeView(view)
        webView.visibility = View.VISIBLE
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        fileChooser.onActivityResult(requestCode, resultCode, data)
    }
}
