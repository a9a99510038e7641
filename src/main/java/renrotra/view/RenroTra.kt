/*
 * Hosts a single X5 WebView inside this layout and carries out the BaseWebView operations by
 * delegating each one to that view. The constructors configure settings and enable JavaScript
 * through initBridge, but the view is only attached when initDefaultSettings adds it. Script calls
 * are built as JavaScript source strings and all go through runJsOnUiThread, which needs a live
 * Activity behind the view's context. After destroyWebView clears the field, every safe-call
 * member does nothing, and the nullable getters return null.
 */
package renrotra.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.log2.AppLog
import app.webview.ActivityUtils
import app.webview.BaseWebView
import app.webview.adapter2.RenroTraClient
import app.webview.callback.BridgeRegistry
import app.webview.callback.WebViewFileChooser
import app.webview.callback.WebViewHost
import app.webview.callback.WebViewMonitorTrack
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.lorvodex.renrotra.interfaces.IXYWebViewBridge

/**
 * Layout that hosts an X5 [WebView] and forwards the [BaseWebView] calls to it.
 */
class RenroTra : BaseWebView {

    companion object {
        /**
         * Reads the default user agent from the X5 settings class, so no view instance is needed.
         */
        fun getDefaultUserAgent(context: Context): String = WebSettings.getDefaultUserAgent(context)

        /**
         * Only records the flag in BridgeRegistry; existing views are not changed.
         */
        fun setHideZoomControls(enable: Boolean) = BridgeRegistry.setFeatureEnabled(BaseWebView.KEY_CONFIG_HIDE_ZOOM_CONTROLS, enable)

        /**
         * Static call, so it affects content debugging for every X5 view in the process, not just
         * this one.
         */
        fun setDebugEnabled(enable: Boolean) {
            WebView.setWebContentsDebuggingEnabled(enable)
        }
    }

    /**
     * The property initializer runs after the super constructor and before each constructor body,
     * so the view already exists when initSettings runs.
     */
    var webview: WebView? = WebView(context)

    constructor(context: Context) : super(context) { initSettings() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initSettings() }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initSettings() }

    private fun initSettings() {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        layoutParams = params
        setBackgroundColor(Color.WHITE)
        webview?.settings?.setBuiltInZoomControls(true)
        // The flag defaults to true, so zoom buttons are hidden unless the registry turns this
        // off; pinch zoom stays on from the line above.
        if (BridgeRegistry.isFeatureEnabled("android_webview_hide_zoom_controls", true)) {
            webview?.settings?.setDisplayZoomControls(false)
        }
        webview?.settings?.setPluginState(WebSettings.PluginState.ON)
        // Remove the JavaScript interfaces the platform registers on its own
        webview?.removeJavascriptInterface("searchBoxJavaBridge_")
        // These names are removed whether or not they were ever registered.
        webview?.removeJavascriptInterface("accessibility")
        webview?.removeJavascriptInterface("accessibilityTraversal")
        webview?.settings?.setAppCacheEnabled(true)
        webview?.settings?.setDatabaseEnabled(true)
        webview?.settings?.setDomStorageEnabled(true)
        webview?.settings?.setUseWideViewPort(true)
        webview?.settings?.setMediaPlaybackRequiresUserGesture(false) // 媒体资源的播放是否需要用户授权
        // initWebSettings sets this flag and the next one back to false, so the final state
        // depends on whether it runs after construction.
        webview?.settings?.setSupportMultipleWindows(true)
        webview?.settings?.setJavaScriptCanOpenWindowsAutomatically(true) // 允许js打开新窗口
        val bundle = Bundle()
        bundle.putBoolean("standardFullScreen", true)
        // The bundle is passed only when the X5 extension exists; on a plain view the safe call
        // skips it.
        webview?.x5WebViewExtension?.invokeMiscMethod("setVideoParams", bundle)
        requestFocusFromTouch()
        requestFocus()
        // The check is a strict greater-than, so API 21 itself does not get mixed-content
        // compatibility mode; only API 22 and above do.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webview?.settings?.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        initBridge()
        webview?.setLayoutParams(params)
    }

    /**
     * Any exception from loading is printed and swallowed, so the caller gets no failure signal.
     */
    private fun loadUrlSafely(actualUrl: String?, webView: WebView) {
        try {
            webView.loadUrl(actualUrl)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun goBack() {
        webview?.goBack()
    }

    override fun initDefaultSettings() {
        // The view is added to this layout here, not in the constructors.
        addView(webview)
        AppLog.debugApp("RenroTra", "init tencent tbs end")
    }

    /**
     * True only while the view exists and the X5 core supplies an extension.
     */
    override fun hasX5Extension(): Boolean = webview?.x5WebViewExtension != null

    override fun isWebViewDestroyed(): Boolean = webview == null

    override fun loadUrl(url: String) {
        webview?.loadUrl(url)
    }

    override fun loadUrlWithHeaders(url: String, map: Map<String, String>) {
        webview?.loadUrl(url, map)
    }

    override fun reloadPage() {
        webview?.reload()
    }

    override fun requestWebViewFocus() {
        webview?.requestFocus()
    }

    override fun setupWebView(ixyWebActView: WebViewHost, contain: LinearLayout, webviewFileChooser: WebViewFileChooser, webviewMonitorTrack: WebViewMonitorTrack) {
        // The client is set on the view and also kept in the inherited chromeClient field, so both
        // refer to the same instance.
        val chromeClient = XYWebChromeClient(ixyWebActView, this, contain, webviewFileChooser)
        chromeClient.setMonitorTrack(webviewMonitorTrack)
        webview?.setWebChromeClient(chromeClient)
        this.chromeClient = chromeClient
    }

    override fun initWebSettings() {
        webview?.settings?.setSupportMultipleWindows(false)
        webview?.settings?.setJavaScriptCanOpenWindowsAutomatically(false)
        webview?.settings?.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webview?.settings?.setLoadWithOverviewMode(true)
    }

    override fun applySoftwareLayerIfNeeded() {
        if (BridgeRegistry.isFeatureEnabled("android_enable_x5_layer_type", false)) {
            webview?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    /**
     * The view's context is unwrapped one level from a MutableContextWrapper. If no Activity is
     * found, or the Activity is no longer alive, the script is dropped without notice. Empty
     * scripts are checked on the UI thread, and evaluateJavascript is tried first on KitKat and
     * later. If it throws, the script text is passed to loadUrl instead.
     */
    fun runJsOnUiThread(js: String?, webview: WebView) {
        val contextLocal = webview.context
        val baseContext = if (contextLocal is MutableContextWrapper) contextLocal.baseContext else contextLocal
        if (baseContext is Activity) {
            val activityLocal = baseContext
            if (ActivityUtils.isAlive(activityLocal)) {
                activityLocal.runOnUiThread {
                    if (js == null || TextUtils.isEmpty(js)) {
                        return@runOnUiThread
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        try {
                            webview.evaluateJavascript(js, null)
                        } catch (ex: Exception) {
                            loadUrlSafely(js, webview)
                        }
                    } else {
                        loadUrlSafely(js, webview)
                    }
                }
            }
        }
    }

    override fun getWebViewContext(): Context? = webview?.context

    override fun getWebViewUrl(): String? = webview?.url

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptBridge(bridge: IXYWebViewBridge?, bridgeName: String) {
        if (bridge != null) {
            webview?.addJavascriptInterface(bridge, bridgeName)
        }
    }

    override fun appendUserAgent(str: String) {
        val userAgent = webview?.settings?.getUserAgentString() ?: ""
        webview?.settings?.setUserAgentString(userAgent + str)
    }

    /**
     * Kotlin string concatenation writes a null params as the text null. With name "foo" and
     * params "1", the script is if(foo && typeof foo === 'function'){foo(1)}.
     */
    override fun callNativeMethod(name: String?, params: String?) {
        if (TextUtils.isEmpty(name)) return
        val script = "if(" + name + " && typeof " + name + " === 'function'){" + name + "(" + params + ")}"
        webview?.let { runJsOnUiThread(script, it) }
    }

    /**
     * Calls window[name]() with no arguments when it is a function; no Java interface is removed
     * here.
     */
    override fun removeJavascriptBridge(name: String?) {
        if (TextUtils.isEmpty(name)) return
        // Unlike callNativeMethod, the name is looked up on window and the script keeps a
        // javascript: prefix.
        val script = "javascript:if(window.$name && typeof window.$name === 'function'){window.$name()}"
        webview?.let { runJsOnUiThread(script, it) }
    }

    override fun callBridgeMethod(name: String?, params: String?) {
        if (TextUtils.isEmpty(name)) return
        val script = "javascript:if(window.$name && typeof window.$name === 'function'){window.$name($params)}"
        webview?.let { runJsOnUiThread(script, it) }
    }

    override fun callJsCallback(className: String?, functionName: String?) {
        // Returns early only when both names are empty, so a call with just one of them still
        // builds a script.
        if (TextUtils.isEmpty(className) && TextUtils.isEmpty(functionName)) return
        // A missing object is created first. With className "App" and functionName "done", App
        // becomes {} if it is falsy, and App.done() runs only if it is a function.
        val script = "if(!" + className + "){ " + className + " = {}};if(" + className + "." + functionName + " && typeof " + className + "." + functionName + " === 'function'){" + className + "." + functionName + "()}"
        webview?.let { runJsOnUiThread(script, it) }
    }

    override fun callJsMethod(className: String?, functionName: String?, params: String?) {
        if (TextUtils.isEmpty(className) && TextUtils.isEmpty(functionName)) return
        val script = "if(!" + className + "){ " + className + " = {}};if(" + className + "." + functionName + " && typeof " + className + "." + functionName + " === 'function'){" + className + "." + functionName + "(" + params + ")}"
        webview?.let { runJsOnUiThread(script, it) }
    }

    /**
     * Returns null rather than false once the view has been destroyed.
     */
    override fun canGoBack(): Boolean? = webview?.canGoBack()

    override fun setBackground(color: Int) {
        setBackgroundColor(color)
        webview?.setBackgroundColor(color)
    }

    override fun setUserAgent(ua: String) {
        webview?.settings?.setUserAgentString(ua)
    }

    override fun setWebViewClient(webViewClient: RenroTraClient) {
        // The given client is not set directly but inside a WebViewClientWrapper, so any change to
        // how it is called has to be made in the wrapper.
        webview?.setWebViewClient(WebViewClientWrapper(webViewClient))
    }

    override fun loadLocalUrl(url: String) {
        webview?.loadUrl(url)
    }

    /**
     * The view is stopped, its children are removed and its client is cleared before destroy.
     * Setting the field to null then turns every later call into a no-op and makes
     * isWebViewDestroyed return true.
     */
    override fun destroyWebView() {
        webview?.setVisibility(View.GONE)
        webview?.stopLoading()
        webview?.removeAllViewsInLayout()
        webview?.removeAllViews()
        webview?.setWebViewClient(null)
        webview?.destroy()
        webview = null
    }

    override fun disableJavaScript() {
        webview?.settings?.setJavaScriptEnabled(false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initBridge() {
        // Called from initSettings, so JavaScript is on from construction until disableJavaScript
        // runs.
        webview?.settings?.setJavaScriptEnabled(true)
    }

    override fun evaluateJavascript(js: String?) {
        // The same empty check is repeated inside runJsOnUiThread, which other callers reach
        // without this guard.
        if (TextUtils.isEmpty(js)) return
        webview?.let { runJsOnUiThread(js, it) }
    }
}
