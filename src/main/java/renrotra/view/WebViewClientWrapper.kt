/*
 * Adapts the X5 WebViewClient to RenroTraClient. X5's request, response, error and SSL types are
 * not the platform's, so each one is wrapped. Requests and HTTP responses go through adapt(), and
 * resource errors become an anonymous WebResourceError2. The SSL handler becomes an Executable and
 * the SSL error an SslErrorInfo. Intercepted responses come back as WebErrorResponse and are
 * rebuilt as X5 responses.
 */
package renrotra.view

import android.graphics.Bitmap
import app.webview.adapter2.RenroTraClient
import app.webview.adapter2.adapt
import app.webview.response.WebErrorResponse
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import web.view.api.Executable
import web.view.api.SslErrorInfo
import web.view.api.WebResourceError2

/**
 * Hands the X5 WebView's page-load callbacks to the engine-neutral client, its requests,
 * responses and errors turned into the platform's and the app's types.
 */
class WebViewClientWrapper(private val client: RenroTraClient) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = client.shouldOverrideUrlLoading(view, url)

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = client.onPageStarted(view, url, favicon)

    override fun onPageFinished(view: WebView, url: String) = client.onPageFinished(view, url)

    /**
     * The error-code form goes to the client's legacy method; the request form below goes to
     * onReceivedRequestError instead.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) =
        client.onReceivedLegacyError(view, errorCode, description, failingUrl)

    /**
     * The wrapper reads the description and code from the X5 error each time it is asked, rather
     * than copying them once.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) =
        client.onReceivedRequestError(view, request.adapt(), object : WebResourceError2() {
            override fun getDescription(): CharSequence = error.description

            override fun getErrorCode(): Int = error.errorCode
        })

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) =
        client.onReceivedHttpError(view, request.adapt(), errorResponse.adapt())

    /**
     * A null handler or null error is passed on as null. Otherwise the client decides through
     * execute, which proceeds with the load, or cancel.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) =
        client.onReceivedResourceError(view, handler?.let {
            object : Executable {
                override fun execute() = it.proceed()

                override fun cancel() = it.cancel()
            }
        }, error?.let {
            object : SslErrorInfo {
                override fun getCertificate() = it.certificate

                override fun hasError(type: Int) = it.hasError(type)

                override fun getPrimaryError() = it.primaryError

                override fun isIgnored(webViewClient: Int) = false

                override fun getUrl() = it.url
            }
        })

    /**
     * A null from the client means no interception, and X5 then loads the request itself.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        client.shouldInterceptRequest(view, request.adapt())?.toX5()

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? =
        client.shouldInterceptUrl(view, url)?.toX5()

    /**
     * Builds an X5 WebResourceResponse from the same fields as the platform conversion; the status
     * line is set only when a reason phrase exists.
     */
    private fun WebErrorResponse.toX5(): WebResourceResponse =
        WebResourceResponse(mimeType, encoding, data).also { response ->
            reasonPhrase()?.let { response.setStatusCodeAndReasonPhrase(statusCode(), it) }
            response.responseHeaders = responseHeaders()
        }
}
