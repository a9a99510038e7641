/*
 * Adapts android.webkit's WebViewClient to RenroTraClient, with one override per callback. Most
 * calls pass straight through. The old url-only and error-code overloads go to the client's legacy
 * methods, and HTTP error responses are adapted into the app's type. Intercepted responses come
 * back as WebErrorResponse and are rebuilt as platform WebResourceResponse objects.
 */
package renrotra.impl

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.adapter2.RenroTraClient
import app.webview.adapter2.adapt
import app.webview.response.WebErrorResponse

/**
 * Hands the platform WebView's page-load callbacks to the engine-neutral client.
 */
class WebClientWrapper(private val client: RenroTraClient) : WebViewClient() {

    /**
     * The request form is reduced to its url string, so both overloads reach the same client
     * method.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        client.shouldOverrideUrlLoading(view, request.url.toString())

    @Deprecated("platform callback before API 24")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = client.shouldOverrideUrlLoading(view, url)

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = client.onPageStarted(view, url, favicon)

    override fun onPageFinished(view: WebView, url: String) = client.onPageFinished(view, url)

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) =
        client.onReceivedError(view, request, error)

    @Deprecated("platform callback before API 23")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) =
        client.onReceivedLegacyError(view, errorCode, description, failingUrl)

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) =
        client.onReceivedHttpError(view, request, errorResponse.adapt())

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) =
        client.onReceivedSslError(view, handler, error)

    /**
     * A null from the client means no interception, and the WebView then loads the request itself.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        client.shouldInterceptRequest(view, request)?.toPlatform()

    @Deprecated("platform callback before API 21")
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? =
        client.shouldInterceptUrl(view, url)?.toPlatform()

    /**
     * Copies the mime type, encoding and body. The status code and reason phrase are set only when
     * a reason phrase exists, because the platform setter takes both at once.
     */
    private fun WebErrorResponse.toPlatform(): WebResourceResponse =
        WebResourceResponse(mimeType, encoding, data).also { response ->
            reasonPhrase()?.let { response.setStatusCodeAndReasonPhrase(statusCode(), it) }
            response.responseHeaders = responseHeaders()
        }
}
