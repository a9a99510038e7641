package app.webview.callback

/**
 * What a web page's load reports: each url load, the errors met, and a load that reached 100%.
 */
interface WebViewMonitorTrack {
    fun onUrlLoading()

    fun reportError(url: String, description: String, errorCode: Int, type: String, isMainFrame: Boolean)

    fun onPageLoaded()
}
