/*
 * Gathers a page's load callbacks into one interface: URL overrides, request interception, page
 * start and finish, and errors in each shape they arrive in. Those shapes are a request with a
 * platform or WebResourceError2 error, a bare code with its description, an HTTP error response,
 * or an SSL failure, so implementers handle each through its own method.
 */
package app.webview.adapter2

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import app.webview.response.WebErrorResponse
import web.view.api.Executable
import web.view.api.SslErrorInfo
import web.view.api.WebResourceError2

/**
 * A page-load client that works over either engine: each engine's client wrapper hands its
 * callbacks here with the engine's web view as the view.
 */
interface RenroTraClient {
    fun shouldOverrideUrlLoading(view: View, url: String): Boolean

    fun onReceivedError(view: View, request: WebResourceRequest, error: WebResourceError)

    fun onReceivedRequestError(view: View, request: WebResourceRequest, error: WebResourceError2)

    /**
     * The request-less form of a load error: only a numeric code, its text and the failing URL.
     */
    fun onReceivedLegacyError(view: View, errorCode: Int, description: String, failingUrl: String)

    fun onReceivedHttpError(view: View, request: WebResourceRequest, errorResponse: WebErrorResponse)

    /**
     * Every argument here may be null, unlike most other callbacks, so check the handler and error
     * before using them.
     */
    fun onReceivedSslError(view: View?, handler: SslErrorHandler?, error: SslError?)

    fun shouldInterceptRequest(view: View, request: WebResourceRequest): WebErrorResponse?

    fun shouldInterceptUrl(view: View, url: String): WebErrorResponse?

    fun onReceivedResourceError(view: View?, handler: Executable?, error: SslErrorInfo?)

    fun onPageStarted(view: View, url: String?, favicon: Bitmap?)

    fun onPageFinished(view: View, url: String)
}
