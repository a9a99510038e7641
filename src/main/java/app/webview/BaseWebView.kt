/*
 * An abstract FrameLayout that hides which web engine backs a page behind abstract loading,
 * navigation, JavaScript and settings methods. The companion object picks the concrete subclass,
 * either from an explicit core type or from the SamplingUtils TBS flag. Two bridge objects, a
 * legacy one and a V3 one, receive lifecycle, URL, activity-result and permission events, always
 * legacy first. Activity results also go to the optional chrome client. A nested callback
 * interface logs page-load reports.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.log2.AppLog
import app.webview.adapter2.XYChromeClient
import app.webview.adapter2.RenroTraClient
import app.webview.callback.FeatureConfig
import app.webview.callback.WebViewFileChooser
import app.webview.callback.WebViewHost
import app.webview.callback.WebViewMonitorTrack
import app.webview.factory.WebViewFactory
import renrotra.impl.SystemWebView
import renrotra.view.RenroTra
import com.lorvodex.renrotra.interfaces.IXYWebViewBridge

abstract class BaseWebView : FrameLayout {

    companion object {
        const val TAG = "RenroTra"
        const val BRIDGE_NAME = "xhsbridge"
        const val NEW_BRIDGE_NAME = "XHSBridge"

        /**
         * These are the values that createView's coreType parameter recognises; any other value
         * falls through to the factory branch.
         */
        const val CORE_DEFAULT = 0
        const val CORE_SYSTEM = 1
        const val CORE_TBS = 2

        const val KEY_CONFIG_HIDE_ZOOM_CONTROLS = "android_webview_hide_zoom_controls"

        var userAgent = ""

        /**
         * For example, coreType 2 yields SystemWebView, 1 yields RenroTra, and 0 or any unknown
         * number goes to WebViewFactory.create. Every branch then has initDefaultSettings applied
         * by apply before the view is returned.
         */
        fun createView(context: Context, coreType: Int = CORE_DEFAULT): BaseWebView {

            return when (coreType) {
                CORE_TBS -> {
                    SystemWebView(context)
                }
                CORE_SYSTEM -> {
                    RenroTra(context)
                }
                else -> {
                    WebViewFactory.create(context)
                }
            }.apply { initDefaultSettings() }
        }

        /**
         * The same isTbsEnabled check as getUserAgentString and createDefaultView routes the
         * setting to one engine class only, so the other engine's setting is left untouched.
         */
        fun setHideZoomControls(enable: Boolean) {
            if (SamplingUtils.isTbsEnabled()) {
                RenroTra.setHideZoomControls(enable)
            } else {
                SystemWebView.setHideZoomControls(enable)
            }
        }

        fun getUserAgentString(context: Context): String {
            if (SamplingUtils.isTbsEnabled()) {
                return RenroTra.getDefaultUserAgent(context)
            } else {
                return SystemWebView.getDefaultUserAgent(context)
            }
        }

        /**
         * Unlike createView, this does not call initDefaultSettings on the view it returns.
         */
        fun createDefaultView(context: Context): BaseWebView {
            return if (SamplingUtils.isTbsEnabled()) {
                RenroTra(context)
            } else {
                SystemWebView(context)
            }
        }
    }

    /**
     * Both bridges come from FeatureConfig when the view is constructed and can be replaced later;
     * every dispatch method forwards to whichever instances are set at call time.
     */
    var webViewBridge: IXYWebViewBridge = FeatureConfig.defaultBridge()
    var webViewBridgeV3: IXYWebViewBridge = FeatureConfig.v3Bridge()

    var chromeClient: XYChromeClient? = null

    var isFromCache = false
        /**
         * Anyone can read this, but only code in the same module can change it.
         */
        internal set

    /**
     * Only value parameters can carry this marker, and with SOURCE retention it is not present at
     * runtime.
     */
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class ParamMarker;

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun hasX5Extension(): Boolean

    abstract fun isWebViewDestroyed(): Boolean

    abstract fun loadUrl(url: String)

    abstract fun loadUrlWithHeaders(url: String, map: Map<String, String>)

    abstract fun reloadPage()

    abstract fun requestWebViewFocus()

    /**
     * The result is whatever the legacy bridge decides; the V3 bridge is not asked.
     */
    fun interceptBackPressed(): Boolean? {
        return webViewBridge?.interceptBackPressed()

    }

    fun interceptUrlBeforeLoad(url: String): String? {
        return webViewBridge?.interceptUrlBeforeLoad(url)
    }

    /**
     * Both bridges get the event, so each of them can react to the same right-button tap.
     */
    fun handleNavigationRightBtn() {
        webViewBridge?.navigationRightBtnHandle()
        webViewBridgeV3?.navigationRightBtnHandle()
    }

    abstract fun setupWebView(ixyWebActView: WebViewHost, webview_contain: LinearLayout,
                              webviewFileChooser: WebViewFileChooser,
                              webviewMonitorTrack: WebViewMonitorTrack)

    abstract fun initWebSettings()

    abstract fun applySoftwareLayerIfNeeded()


    abstract fun goBack()

    abstract fun initDefaultSettings()

    abstract fun initBridge()

    abstract fun addJavascriptBridge(bridge: IXYWebViewBridge?, bridgeName: String)

    abstract fun disableJavaScript()

    abstract fun getWebViewContext(): Context?

    abstract fun setUserAgent(ua: String)

    abstract fun setWebViewClient(webViewClient: RenroTraClient)

    abstract fun loadLocalUrl(url: String)

    abstract fun evaluateJavascript(js: String?)

    abstract fun appendUserAgent(str: String)

    abstract fun getWebViewUrl(): String?

    abstract fun destroyWebView()

    abstract fun callJsCallback(className: String?, functionName: String?)

    abstract fun callJsMethod(className: String?, functionName: String?, params: String?)

    abstract fun callBridgeMethod(name: String?, params: String?)

    abstract fun callNativeMethod(name: String?, params: String?)

    /**
     * Bridges receive this view as their target, while the chrome client receives the activity.
     * The chrome client is skipped when it is null.
     */
    fun dispatchActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        webViewBridge?.onActivityResult(this, requestCode, resultCode, data)
        webViewBridgeV3?.onActivityResult(this, requestCode, resultCode, data)
        chromeClient?.onActivityResult(activity, requestCode, resultCode, data)
    }

    /**
     * Only the two bridges hear about permission results; the chrome client is not notified here.
     */
    fun dispatchRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        webViewBridge?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        webViewBridgeV3?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Runs body on the UI thread of the context's activity, only while that activity is alive.
    inline fun <T> runOnActivity(context: Context, crossinline body: () -> T) {
        var hostContext = context
        // Only one wrapper layer is removed, so a view built with a MutableContextWrapper still
        // reaches its activity.
        if (hostContext is MutableContextWrapper) {
            hostContext = hostContext.baseContext
        }
        // If the context is not an Activity, or the activity is no longer alive, body never runs
        // and nothing reports it. Activity.runOnUiThread runs body at once when already on the UI
        // thread and posts it otherwise; body's result is discarded.
        if (hostContext is Activity && ActivityUtils.isAlive(hostContext)) {
            hostContext.runOnUiThread { body() }
        }
    }

    fun isBridgeEnabled(): Boolean? {
        return webViewBridge?.enableBridge()
    }

    /**
     * containerInfo defaults to null and is passed unchanged to both bridges.
     */
    fun dispatchActivityCreate(webViewActivity: Activity, containerInfo: HashMap<String, Any?>? = null) {
        webViewBridge?.activityCreate(webViewActivity, this, containerInfo)
        webViewBridgeV3?.activityCreate(webViewActivity, this, containerInfo)
    }

    /**
     * This only notifies the bridges. Tearing down the engine itself is destroyWebView's job.
     */
    fun dispatchDestroy() {
        webViewBridge?.onDestroy()
        webViewBridgeV3?.onDestroy()
    }


    fun dispatchPause() {
        webViewBridge?.onPause()
        webViewBridgeV3?.onPause()
    }

    fun dispatchResume() {
        webViewBridge?.onResume()
        webViewBridgeV3?.onResume()
    }

    /**
     * Lets both bridges track the current page URL, in the same legacy-then-V3 order as the other
     * dispatch methods.
     */
    fun dispatchChangeUrl(url: String) {
        webViewBridge?.changeUrl(url)
        webViewBridgeV3?.changeUrl(url)
    }

    abstract fun removeJavascriptBridge(name: String?)

    abstract fun canGoBack():Boolean?

    abstract fun setBackground(color: Int)

    /** The load reports of a page that its screen does not track further are logged. */
    interface IWebViewCallback : WebViewMonitorTrack {
        override fun onUrlLoading() {
            AppLog.debugApp(TAG, "url loading")
        }

        // Puts the whole error report, including whether it hit the main frame, on one debug log
        // line under TAG.
        override fun reportError(url: String, description: String, errorCode: Int, type: String, isMainFrame: Boolean) {
            AppLog.debugApp(TAG, "$type $errorCode $description: $url (main frame: $isMainFrame)")
        }

        override fun onPageLoaded() {
            AppLog.debugApp(TAG, "page loaded")
        }
    }
}
