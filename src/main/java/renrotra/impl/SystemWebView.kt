/*
 * Wraps a platform android.webkit.WebView inside a BaseWebView container and forwards navigation,
 * settings and lifecycle calls to it. Each constructor creates the inner view and runs
 * initWebView, which applies broad defaults and turns JavaScript on through initBridge.
 * initDefaultSettings later attaches the view, and initWebSettings narrows some of those defaults.
 * The script-calling methods build a JavaScript string that checks a function exists before
 * calling it, then pass it to evaluateJs, which finds the hosting Activity and runs the script on
 * the UI thread. After destroyWebView nulls the inner view, the forwarding methods do nothing or
 * return null, and isWebViewDestroyed reports true.
 */
package renrotra.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import app.webview.ActivityUtils
import app.webview.BaseWebView
import app.webview.adapter2.RenroTraClient
import app.webview.callback.BridgeRegistry
import app.webview.callback.WebViewFileChooser
import app.webview.callback.WebViewHost
import app.webview.callback.WebViewMonitorTrack
import com.lorvodex.renrotra.interfaces.IXYWebViewBridge

class SystemWebView : BaseWebView {

    /**
     * Set in every constructor and cleared only by destroyWebView; all access goes through safe
     * calls, so calls made after teardown quietly do nothing.
     */
    private var webView: WebView? = null

    constructor(context: Context) : super(context) {
        // The inner view uses the same context as this container, but it is not added as a child
        // until initDefaultSettings runs.
        webView = WebView(context)
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        webView = WebView(context)
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        webView = WebView(context)
        initWebView()
    }

    companion object WebViewHelper {

        /**
         * 获取app中webview默认的userAgent
         */
        fun getDefaultUserAgent(context: Context): String {
            return WebSettings.getDefaultUserAgent(context)
        }

        /**
         * 设置webview是否可调试
         * @param enable 是否可调试
         */
        fun setHideZoomControls(enable: Boolean) = BridgeRegistry.setFeatureEnabled(BaseWebView.KEY_CONFIG_HIDE_ZOOM_CONTROLS, enable)

        /**
         * Process-wide: the static setting affects every WebView in the app, not just this
         * instance.
         */
        fun setDebuggingEnabled(enable: Boolean) {
            WebView.setWebContentsDebuggingEnabled(enable)
        }
    }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
        this.layoutParams = layoutParams
        this.setBackgroundColor(Color.WHITE)

        webView?.settings?.setBuiltInZoomControls(true)
        // The flag defaults to true, so zoom buttons stay hidden unless the flag was turned off;
        // pinch zoom from setBuiltInZoomControls stays enabled either way.
        if (BridgeRegistry.isFeatureEnabled("android_webview_hide_zoom_controls", true)) {
            webView?.settings?.setDisplayZoomControls(false)
        }
        webView?.settings?.pluginState = WebSettings.PluginState.ON
        // Removes these names from the page's JavaScript interfaces in case the platform
        // registered them.
        webView?.removeJavascriptInterface("searchBoxJavaBridge_")
        webView?.removeJavascriptInterface("accessibility")
        webView?.removeJavascriptInterface("accessibilityTraversal")

        webView?.settings?.setAppCacheEnabled(true);
        webView?.settings?.setDatabaseEnabled(true);
        webView?.settings?.setDomStorageEnabled(true);
        webView?.settings?.setUseWideViewPort(true);
        // Multiple windows and automatic window opening are allowed here, but initWebSettings
        // switches both off again.
        webView?.settings?.setSupportMultipleWindows(true);
        webView?.settings?.setJavaScriptCanOpenWindowsAutomatically(true)

        requestFocusFromTouch()
        requestFocus()

        // The check uses greater-than, so API 21 itself skips this branch and only API 22 and
        // above get compatibility mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
        }

        // JavaScript is on from construction; disableJavaScript is the only method here that turns
        // it off.
        initBridge()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Static switch for all WebViews, so later draws render the whole document rather than
            // only the visible area, as when capturing to a bitmap.
            WebView.enableSlowWholeDocumentDraw()
        }

        // The container and the inner view share one params object, so both fill their parent.
        webView?.layoutParams = layoutParams
    }

    /**
     * 通过loadUrl执行脚本，出错时只打印异常
     * @param js 要执行的脚本
     */
    private fun loadUrlOnWebView(js: String?, webview: WebView) {
        try {
            // A null script is ignored; any exception from loadUrl is only printed, so callers
            // never see a failure.
            if (js == null) {
                return
            }
            webview.loadUrl(js)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun goBack() {
        webView?.goBack()
    }

    override fun initDefaultSettings() {
        // Until this runs, the inner view is not in the hierarchy and nothing is shown.
        this.addView(webView)
        Log.d("RenroTra", "init android webview end")
    }

    /**
     * Always false, because only the platform WebView is used.
     */
    override fun hasX5Extension(): Boolean = false

    /**
     * Becomes true once destroyWebView has cleared the field.
     */
    override fun isWebViewDestroyed(): Boolean = webView == null

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    override fun loadUrlWithHeaders(url: String, map: Map<String, String>) {
        webView?.loadUrl(url,map)
    }

    override fun reloadPage() {
        webView?.reload()
    }

    override fun requestWebViewFocus() {
        webView?.requestFocus()
    }

    override fun setupWebView(
        ixyWebActView: WebViewHost,
        webview_contain: LinearLayout,
        webviewFileChooser: WebViewFileChooser,
        webviewMonitorTrack: WebViewMonitorTrack
    ) {
        // The chrome client receives this wrapper and the container layout; the same instance is
        // also stored in chromeClient for the base class.
        var androidWebviewChromeClient = ChromeClientImpl(ixyWebActView,this,webview_contain,webviewFileChooser)
        androidWebviewChromeClient.setMonitorTrack(webviewMonitorTrack)
        webView?.webChromeClient = androidWebviewChromeClient
        this.chromeClient = androidWebviewChromeClient
    }

    override fun initWebSettings() {
        // Undoes the window defaults from initWebView and adds a single-column layout with
        // overview mode, so its effect depends on running after construction.
        webView?.settings?.setSupportMultipleWindows(false)
        webView?.settings?.setJavaScriptCanOpenWindowsAutomatically(false)
        webView?.settings?.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webView?.settings?.loadWithOverviewMode = true
        
    }

    override fun applySoftwareLayerIfNeeded() {
        // Software layers are used only below API 21; newer releases keep the default layer.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            webView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    /**
     * 在UI线程执行脚本，evaluateJavascript不可用或失败时改用loadUrl
     */
    fun evaluateJs(js: String?, webview: WebView) {
        var yourActivity: Activity? = null

        var context = webview.context
        // One level of MutableContextWrapper is unwrapped, so a view created with a swappable
        // context can still reach its Activity.
        if (context is MutableContextWrapper) {
            context = context.getBaseContext()
        }

        // Without an Activity there is no runOnUiThread, so the script is dropped.
        yourActivity = if (context is Activity) {
            context
        } else {
            return
        }

        // When ActivityUtils reports the Activity is not alive, nothing is posted.
        if (ActivityUtils.isActivityAlive(yourActivity)) {
            yourActivity.runOnUiThread(object : Runnable {
                override fun run() {
                    if (js != null && !TextUtils.isEmpty(js)) {
                        // evaluateJavascript exists from API 19; if it throws, or on older
                        // releases, the script goes through loadUrl instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            try {
                                webview.evaluateJavascript(js, null)
                            } catch (e: Exception) {
                                loadUrlOnWebView(js, webview)
                            }

                        } else {
                            loadUrlOnWebView(js, webview)
                        }
                    }
                }
            })
        }
    }

    override fun getWebViewContext(): Context? {
        return webView?.context
    }

    override fun getWebViewUrl(): String? {
        return webView?.url
    }

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptBridge(bridge: IXYWebViewBridge?,bridgeName: String) {
        bridge?.let { webView?.addJavascriptInterface(bridge, bridgeName) }
    }

    override fun appendUserAgent(str: String) {
        // A missing agent counts as empty. Each call appends again, so the same suffix passed
        // twice appears twice.
        val userAgent = webView?.settings?.userAgentString ?: ""
        webView?.settings?.userAgentString = userAgent+str
    }

    override fun callNativeMethod(name: String?, params: String?) {
        if(TextUtils.isEmpty(name)) {
            return
        }
        webView?.let {
            // For name onReady and params 1,2 this builds if(onReady && typeof onReady ===
            // 'function'){onReady(1,2)}; params is inserted as raw source, so string arguments
            // must arrive already quoted.
            var jsScript = "if("+name+" && typeof " + name + " === 'function'){" +
                    name + "("+params+")}"
            evaluateJs(jsScript,it)
        }
    }

    override fun removeJavascriptBridge(name: String?) {
        if(TextUtils.isEmpty(name)) {
            return
        }

        webView?.let {
            // Calls window.<name>() with no arguments when it is a function; the javascript:
            // prefix is read as a label by evaluateJavascript and is kept for the loadUrl
            // fallback.
            var functionName = "window." + name

            var jsScript = "javascript:" +
                    "if(" + functionName + " && typeof " + functionName + " === 'function'){" +
                    functionName + "()}"
            evaluateJs(jsScript,it)
        }
    }

    override fun callBridgeMethod(name: String?, params: String?) {
        if(TextUtils.isEmpty(name)) {
            return
        }
        webView?.let {
            var functionName = "window." + name

            // Same guard as removeJavascriptBridge with raw params; name cb and params 'ok' run
            // window.cb('ok').
            var jsScript = "javascript:" +
                    "if(" + functionName + " && typeof " + functionName + " === 'function'){" +
                    functionName + "("+params+")}"
            evaluateJs(jsScript,it)
        }
    }

    override fun callJsCallback(className: String?, functionName: String?) {
        // Returns early only when both names are empty.
        if(TextUtils.isEmpty(className) && TextUtils.isEmpty(functionName)) {
            return
        }
        webView?.let {
            // If className is falsy it is first assigned an empty object, then
            // className.functionName() runs only when it is a function; app and done give
            // app.done().
            var jsScript = "if(!"+className+"){ "+className+" = {}};"+"if(" + className + "."+functionName+" && typeof " + className + "."+functionName+" === 'function'){" +
                    className + "."+functionName+"()}"
            evaluateJs(jsScript,it)
        }
    }

    override fun callJsMethod(
        className: String?,
        functionName: String?,
        params: String?
    ) {
        if(TextUtils.isEmpty(className) && TextUtils.isEmpty(functionName)) {
            return
        }
        webView?.let {
            // Same guard as callJsCallback, with params inserted as raw argument source.
            var jsScript = "if(!"+className+"){ "+className+" = {}};"+"if(" + className + "."+functionName+" && typeof " + className + "."+functionName+" === 'function'){" +
                    className + "."+functionName+"("+params+")}"
            evaluateJs(jsScript,it)
        }
    }

    override fun canGoBack(): Boolean? {
        // Returns null after teardown, so callers must handle null as well as true and false.
        return webView?.canGoBack()
    }

    override fun setBackground(color: Int) {
        // Both the container and the inner view are painted, so no other colour shows behind or
        // around the page.
        this.setBackgroundColor(color)
        webView?.setBackgroundColor(color)
    }

    override fun setUserAgent(ua: String) {
        webView?.settings?.userAgentString = ua
    }

    override fun setWebViewClient(webViewClient: RenroTraClient) {
        // Platform callbacks are adapted through WebClientWrapper before they reach the
        // RenroTraClient.
        webView?.webViewClient = WebClientWrapper(webViewClient)
    }

    override fun loadLocalUrl(url: String) {
        webView?.loadUrl(url)
    }

    override fun destroyWebView() {
        // The view is hidden and stopped, then detached from its parent before destroy, and the
        // field is cleared last so later calls do nothing.
        webView?.visibility = View.GONE
        webView?.stopLoading()
        webView?.parent?.let {
            (it as ViewGroup).removeView(webView)
        }
        webView?.removeAllViews()
        webView?.webViewClient = null
        webView?.destroy()
        webView = null
    }

    override fun disableJavaScript() {
        webView?.settings?.setJavaScriptEnabled(false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initBridge() {
        // Runs during construction through initWebView, so every instance starts with JavaScript
        // enabled.
        webView?.settings?.javaScriptEnabled = true
    }

    override fun evaluateJavascript(js: String?) {
        // Null or empty input returns early; otherwise the live inner view is used, so nothing
        // runs after destroyWebView.
        if(TextUtils.isEmpty(js)) {
            return
        }

        webView?.let {
            evaluateJs(js,it)
        }
    }
}
