package app.webview.adapter2

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.webview.response.WebErrorResponse
import com.tencent.smtt.export.external.interfaces.WebResourceRequest as X5WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse as X5WebResourceResponse

/**
 * Wraps a X5WebResourceRequest request as the platform WebResourceRequest. Each getter reads the wrapped object on
 * every call instead of copying values up front.
 */
fun X5WebResourceRequest.adapt(): WebResourceRequest = object :
    WebResourceRequest {
    override fun getUrl(): Uri = this@adapt.url

    override fun isForMainFrame(): Boolean = this@adapt.isForMainFrame

    override fun isRedirect(): Boolean = this@adapt.isRedirect

    override fun hasGesture(): Boolean = this@adapt.hasGesture()

    override fun getMethod(): String = this@adapt.method

    override fun getRequestHeaders(): MutableMap<String, String> =
        this@adapt.requestHeaders
}


fun WebResourceResponse.adapt(): WebErrorResponse {
    val response = WebErrorResponse(this.mimeType, this.encoding, this.data)
    response.setResponseHeaders(this.responseHeaders)
    response.setStatusCode(this.statusCode)
    response.setReasonPhrase(this.reasonPhrase)
    return response
}

/**
 * Same mapping as the platform response adapter, for the X5 engine's response.
 */
fun X5WebResourceResponse.adapt(): WebErrorResponse {
    val response = WebErrorResponse(this.mimeType, this.encoding, this.data)
    response.setResponseHeaders(this.responseHeaders)
    response.setStatusCode(this.statusCode)
    response.setReasonPhrase(this.reasonPhrase)
    return response
}
