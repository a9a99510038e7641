/*
 * Callback that receives a WebViewError when one is reported.
 */
package app.webview.callback

interface WebViewErrorListener {
    fun onWebViewError(webViewError: WebViewError)
}
