package app.webview.adapter2

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.core.webview.model.WebErrorResponse
import web.view.api.d0_2
import web.view.api.e0_2

/**
 * Wraps a d0_2 request as the platform WebResourceRequest. Each getter reads the wrapped object on
 * every call instead of copying values up front.
 */
fun d0_2.adapt(): WebResourceRequest = object :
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
 * Same mapping as the platform response adapter: c, b and a feed the constructor, then e, f and d
 * give headers, status code and reason phrase.
 */
fun e0_2.adapt(): WebErrorResponse {
    val response = WebErrorResponse(this.c(), this.b(), this.a())
    response.setResponseHeaders(this.e())
    response.setStatusCode(this.f())
    response.setReasonPhrase(this.d())
    return response
}
