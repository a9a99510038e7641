/*
 * Adapts web view client callbacks for a host screen. It filters URL navigations, turns main-frame
 * load failures into host error displays, and forwards errors and page-load events to an optional
 * monitor track. The pageLoadingError flag links the callbacks: onPageStarted clears it, the error
 * callbacks set it for main-frame failures, and onPageFinished reads it to decide whether to call
 * stopLoading on the host. Error handling is split by SDK level, so on a given device either the
 * request-based callbacks or the legacy callback acts, never both.
 */
package app.webview.adapter

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.photo.UrlUtils
import app.core.base.web.log.Logger
import app.webview.adapter2.RenroTraClient
import app.webview.callback.WebViewHost
import app.webview.callback.WebViewMonitorTrack
import app.webview.response.WebErrorResponse
import java.util.Locale
import web.view.api.Executable
import web.view.api.SslErrorInfo
import web.view.api.WebResourceError2
import com.tencent.smtt.sdk.WebView as ProgressWebView

open class WebViewClientAdapter(open val ixyWebActView: WebViewHost?) : RenroTraClient {

    /**
     * True once a main-frame error has been reported for the current page load.
     */
    private var pageLoadingError = false

    /**
     * Optional monitor; while it is null, nothing is tracked or reported.
     */
    var track: WebViewMonitorTrack? = null

    /**
     * Loadable URLs containing the marker go to onUrlChanged and return true. Other loadable URLs
     * are passed to the host's loadUrl and return false. Empty or non-loadable URLs return true
     * without any host call.
     */
    override fun shouldOverrideUrlLoading(view: View, url: String): Boolean {
        track?.onUrlLoading()
        if (url.isNotEmpty()) {
            if(UrlUtils.canLoadInWebView(url, view.context)){
                // Lowercasing first makes the marker match case-insensitive, so "OpenPage=Yes"
                // also matches.
                if (url.lowercase(Locale.getDefault()).contains("openpage=yes")) {
                    ixyWebActView?.onUrlChanged(url)
                    return true
                } else {
                    ixyWebActView?.loadUrl(url)
                    return false
                }
            } else {
                return true
            }
        }

        return true
    }

    override fun onReceivedError(view: View, request: WebResourceRequest, error: WebResourceError) {
        //低版本见onReceivedLegacyError
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        // Only main-frame failures set the flag and show the host error; subresource failures are
        // only reported to the track.
        if (request.isForMainFrame) {
            pageLoadingError = true;
            ixyWebActView?.showError(error.description.toString())
        }
        if (track != null) {
            track?.reportError(request.url.toString(), error.description.toString(), error.errorCode,
                    "onReceivedError", request.isForMainFrame)
        }
    }

    /**
     * Mirrors onReceivedError for the WebResourceError2 type and reports under the same
     * "onReceivedError" label, so both feed one track category.
     */
    override fun onReceivedRequestError(view: View, request: WebResourceRequest, error: WebResourceError2) {
        //低版本见onReceivedLegacyError
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        if (request.isForMainFrame) {
            pageLoadingError = true;
            ixyWebActView?.showError(error.description.toString())
        }
        if (track != null) {
            track?.reportError(request?.url.toString(), error.description.toString(), error.errorCode,
                "onReceivedError", request.isForMainFrame)
        }
    }

    /**
     * This callback carries no frame information, so every error is treated as a main-frame
     * failure and reported with isForMainFrame true.
     */
    override fun onReceivedLegacyError(view: View, errorCode: Int, description: String, failingUrl: String) {
        //高版本见onReceivedError
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return
        }
        pageLoadingError = true;
        ixyWebActView?.showError(description)
        if (track != null) {
            track?.reportError(failingUrl, description, errorCode,"onReceivedError", true)
        }
    }

    /**
     * HTTP errors never set pageLoadingError or show the host error; they are only reported, with
     * a null reason phrase sent as an empty string.
     */
    override fun onReceivedHttpError(view: View, request: WebResourceRequest, errorResponse: WebErrorResponse) {
        //忽略API < 23之前的错误。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        if (track != null) {
            track?.reportError(request.url.toString(), errorResponse.reasonPhrase() ?: ""
                    , errorResponse.statusCode(), "onReceivedHttpError", request.isForMainFrame)
        }

    }

    override fun onReceivedSslError(view: View?, handler: SslErrorHandler?, error: SslError?) {

    }

    /**
     * Returning null leaves each request to the web view's own loading.
     */
    override fun shouldInterceptRequest(view: View, request: WebResourceRequest): WebErrorResponse? {
        return null
    }

    override fun shouldInterceptUrl(view: View, url: String): WebErrorResponse? {
        return null
    }

    override fun onReceivedResourceError(view: View?, handler: Executable?, error: SslErrorInfo?) {

    }

    override fun onPageStarted(view: View, url: String?, favicon: Bitmap?) {
        ixyWebActView?.goForward()
        // Resetting the flag here starts each load with no recorded error, so an earlier failure
        // cannot keep suppressing stopLoading.
        pageLoadingError = false
    }

    override fun onPageFinished(view: View, url: String) {
        // Progress is read from whichever of the two web view types is passed. Any other View
        // yields 0, so onPageLoaded and hideProgress are skipped for it.
        val progress = when (view) {
            is WebView -> view.progress
            is ProgressWebView -> view.progress
            else -> 0
        }
        Logger.debug("RenroTraClientAdapter", "Page load finish :$url")
        if (progress == 100) {
            track?.onPageLoaded()
            ixyWebActView?.hideProgress()
        }
        // stopLoading runs only when no main-frame error was recorded since the last
        // onPageStarted.
        if (!pageLoadingError) {
            ixyWebActView?.stopLoading()
        }
    }
}
