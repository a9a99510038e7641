package app.webview.factory

import android.content.Context
import app.webview.BaseWebView

/**
 * The web view of the engine in use (see SamplingUtils).
 */
object WebViewFactory {
    fun create(context: Context): BaseWebView = BaseWebView.createDefaultView(context)
}
