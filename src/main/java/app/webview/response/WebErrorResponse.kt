package app.webview.response

import java.io.InputStream

/**
 * A resource response of either engine: its body, and the status, reason and headers an HTTP
 * error is reported with.
 */
class WebErrorResponse(val mimeType: String?, val encoding: String?, val data: InputStream?) {
    private var statusCode = 200
    private var reasonPhrase: String? = null
    private var responseHeaders: Map<String, String>? = null

    fun setStatusCode(code: Int) {
        statusCode = code
    }

    fun setReasonPhrase(reason: String?) {
        reasonPhrase = reason
    }

    fun setResponseHeaders(headers: Map<String, String>?) {
        responseHeaders = headers
    }

    fun statusCode(): Int = statusCode

    fun reasonPhrase(): String? = reasonPhrase

    fun responseHeaders(): Map<String, String>? = responseHeaders
}
