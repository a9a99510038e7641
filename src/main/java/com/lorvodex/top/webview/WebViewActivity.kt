/*
 * Hosts a BaseWebView in an activity, loads a URL taken from the launching intent, and sets its
 * toolbar, progress bar and status bar from flags in that URL. onCreate reads the link before
 * calling super, then builds the web view and registers its two JavaScript bridges. It then
 * attaches the view to the layout container and sets up the toolbar and views before the first
 * load. As WebViewHost, it receives the web view's progress, title, error and page-finished
 * callbacks; hideProgress adopts a changed URL (ignoring the query) as the new mLink and
 * re-applies the toolbar and status-bar rules. Lifecycle events are forwarded to the web view, and
 * an event-bus subscription reports a posted note back to a plugin callback.
 */
package com.lorvodex.top.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import app.base.FontScaleActivity
import app.log2.AppLog
import account.login.api.AccountManager
import app.time.ActivityNavigator
import app.common.main.publish.event.FeedbackTagEvent
import app.common.main.web.ActivityContext
import app.photo.UrlUtils
import app.webview.adapter.WebViewClientAdapter
import app.subscribe.callback.PluginResponse
import app.subscribe.callback.PluginResult
import app.subscribe.callback.ResultCallback
import skin.utils.SkinResourceUtils
import ui.toast.ToastUtils
import app.common.utils.device.AppUtils
import xy.utils.device.InputUtils
import xy.utils.eventbus.EventBus
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import app.webview.BaseWebView
import app.webview.callback.FeatureConfig
import app.webview.callback.WebViewHost
import com.lorvodex.top.R
import com.lorvodex.top.webview.media.XYVideoHorizonPluginMethod
import com.lorvodex.xhstheme.view.XYToolBar
import androidx.core.view.ViewCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference

open class WebViewActivity : FontScaleActivity(), WebViewHost {

    companion object {
        /**
         * Used as the log tag and as the tag passed to the destroy report in onDestroy.
         */
        private const val TAG = "XHSWebViewAct"

        /**
         * 构建用于启动 WebViewActivity 的 Intent。
         */
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context; from an Activity the flag is
            // left unset.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("key_raw_url", url)
            return intent
        }
    }

    /**
     * Null before onCreate creates it, and null again after onDestroy, so every use goes through a
     * safe call.
     */
    var renroTra: BaseWebView? = null
    private var mProgressBar: ProgressBar? = null
    private var mNaviView: View? = null
    private var mStartTimeMillis: Long = 0

    /**
     * Current page URL: set from the intent, passed through processLink, and updated by
     * hideProgress and loadUrl; read by reloadPage and applyStatusBarParams.
     */
    private var mLink: String = ""

    /**
     * Keeps the URL as first extracted from the intent, unaffected by later changes to mLink, for
     * the destroy report.
     */
    private var mPreLoadUrl: String = ""

    private var openFailed = false
    /**
     * Handed to setupWebView, and also given every onActivityResult so that picker results reach
     * it.
     */
    private val webViewFileChooser = ActivityContext()

    /**
     * Registers the two bridge objects under the names "XHSBridge" and "xhsbridge"; it runs before
     * the null check in onCreate, so it does nothing when creation failed.
     */
    private fun initBridge() {
        renroTra?.apply {
            this.addJavascriptBridge(renroTra?.webViewBridgeV3, "XHSBridge")
        }
        renroTra?.apply {
            this.addJavascriptBridge(renroTra?.webViewBridge, "xhsbridge")
        }
    }

    private fun subscribeBus() {
        // Each event runs on the main thread, shows a toast, and sends a success response shaped
        // {"value": {"noteId": id}} to the callback held by XYVideoHorizonPluginMethod.
        EventBus.observeType(FeedbackTagEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithCrashAndProvider(this) { event ->
            ToastUtils.showNormalCenter(SkinResourceUtils.getSkinString(R.string.top_webview_post_success_toast))
            val result = HashMap<String, Any?>()
            result["noteId"] = event.videoItem.id
            invokeCallback(
                PluginResult.ErrorCode.SUCCESS_CODE.code,
                "success",
                HashMap<String, Any?>().apply { put("value", result) },
                XYVideoHorizonPluginMethod.getCallback()
            )
        }
    }

    private fun invokeCallback(
        code: Int, msg: String,
        result: HashMap<String, Any?>?,
        callback: ResultCallback?
    ) {
        // When no callback is registered, the response is dropped.
        callback?.onResult(PluginResponse(code, msg, result))
    }

    /**
     * Hook for subclasses to modify the incoming link; returns it unchanged by default.
     */
    open fun processLink(mLink: String): String {
        return mLink
    }

    /**
     * Extracts and sets the link from the intent.
     */
    private fun getLink(): String {
        // Also stores the result in mPreLoadUrl as a side effect.
        mPreLoadUrl = UrlUtils.extractLink(intent)
        return mPreLoadUrl
    }

    /**
     * Strips the query parameters from the URL.
     */
    private fun stripQuery(url: String?): String? {
        return url?.let {
            val questionMarkIndex = it.indexOf("?")
            if (questionMarkIndex != -1) it.substring(0, questionMarkIndex) else it
        }
    }

    /**
     * Updates the visibility of the navigation bar based on the URL.
     */
    private fun updateNaviVisibility(url: String) {
        // Plain substring match anywhere in the URL; the toggle only moves between VISIBLE and
        // GONE, so an INVISIBLE toolbar is left as it is.
        if (url.contains("naviHidden=yes")) {
            if (mNaviView?.visibility == View.VISIBLE) {
                mNaviView?.visibility = View.GONE
            }
        } else {
            if (mNaviView?.visibility == View.GONE) {
                mNaviView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Updates the visibility of the loading progress bar based on the URL.
     */
    private fun updateLoadingVisibility(url: String) {
        // An empty URL leaves the progress bar as it is.
        if (url.isEmpty()) {
            return
        }

        if (url.contains("disableNativeLoading=yes")) {
            // INVISIBLE keeps the bar's layout space, whereas GONE would remove it.
            mProgressBar?.visibility = View.INVISIBLE
            // not clear Progress
        } else {
            mProgressBar?.visibility = View.VISIBLE
        }
    }

    /**
     * Initializes views and sets up necessary configurations.
     */
    private fun initViews() {
        // toolbar title 样式
        mNaviView = findViewById<View>(R.id.xhs_theme_actionBar)
        mNaviView?.apply {
            if (this is XYToolBar) {
                this.titleView?.textSize = 20f
            }
        }
        mProgressBar = findViewById<ProgressBar>(R.id.progress_bar_v2)
        // Matches onProgressChanged, which multiplies 0..100 by 10000, e.g. 50 becomes 500000,
        // half of the bar.
        mProgressBar?.max = 1000000
        mProgressBar?.progressDrawable = SkinResourceUtils.getSkinDrawable(R.drawable.renrotra_web_progressbar_style)
        // The web view was already added to this same container in onCreate before initViews runs.
        renroTra?.also {
            it.setupWebView(this, findViewById(R.id.webview_container_v2), webViewFileChooser, WebViewCallback())
        }
        val webViewClient = WebViewClientAdapter(this)
        renroTra?.setWebViewClient(webViewClient)
        // Runs after initToolbar, so this title and back icon replace the empty title and
        // back_left_b icon set there.
        setTitle("\u53cb\u8da3\u89c6\u9891")
        setLeftButton(true, R.drawable.back_center_ic)
    }

    private fun initToolbar() {
        resetToolbar()
        setToolbarTitle("")

        setLeftButton(true, R.drawable.back_left_b)
    }

    /**
     * Loads the initial URL.
     */
    private fun loadInitialUrl() {
        // processLink runs first so that a subclass's rewrite is what the visibility and
        // status-bar rules see.
        mLink = processLink(mLink)
        updateNaviVisibility(mLink)
        updateLoadingVisibility(mLink)
        // Reads mLink, so it must follow the assignment above.
        applyStatusBarParams()
        loadIntoWebView(mLink)
    }

    private fun loadIntoWebView(url: String?) {
        if (url == null) return

        renroTra?.loadUrl(url)
        renroTra?.dispatchChangeUrl(url)
    }

    /**
     * Sets up immersive status bar if the API level is sufficient.
     */
    private fun setImmersiveStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            val decorView = window.decorView
            // Replaces only the top system inset with 0, so content draws under the status bar
            // while the left, right and bottom insets are kept.
            decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
                val defaultInsets = view.onApplyWindowInsets(windowInsets)
                defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.systemWindowInsetLeft,
                    0,
                    defaultInsets.systemWindowInsetRight,
                    defaultInsets.systemWindowInsetBottom
                )
            }
            ViewCompat.requestApplyInsets(decorView)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Applies status bar parameters based on URL query parameters.
     */
    private fun applyStatusBarParams() {
        // An empty link leaves the window flags and colors untouched.
        if (TextUtils.isEmpty(mLink)) {
            return
        }
        var statusBar = ""
        var fullScreen = ""
        // If parsing throws (for an opaque URI, getQueryParameter throws
        // UnsupportedOperationException), both values stay empty and none of the branches below
        // apply.
        try {
            val uri = Uri.parse(mLink)
            statusBar = uri.getQueryParameter("statusBar") ?: ""
            fullScreen = uri.getQueryParameter("fullscreen") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // "0" sets the fullscreen flag; "1" and "2" on API 23+ set a gray or white bar, and "2"
        // also requests dark status-bar icons; "-1", empty and any other value change nothing.
        when (statusBar) {
            "0" -> {
                // Hide the status bar
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            "1" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.statusBarColor = getColor(R.color.xhsTheme_colorGrayLevel1)
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
            }
            "2" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.statusBarColor = getColor(R.color.xhsTheme_colorWhite)
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            "-1" -> {
                // Keep current UI values
            }
        }

        // Only the exact string "true" triggers this; it hides the toolbar and switches to the
        // immersive layout.
        if (fullScreen == "true") {
            hideNaviBar()
            setImmersiveStatusBar()
        }
    }

    override fun closePage() {
        // The progress reset happens before finish, which here also opens the index activity.
        mProgressBar?.visibility = View.VISIBLE
        mProgressBar?.progress = 0
        finish()
    }

    override fun rewriteUrl(url: String): String = url

    override fun goBack() {
    }

    override fun goForward() {
    }

    override val activity: Activity
        get() = this

    override fun reloadPage() {
        // Reopens mLink through UrlUtils instead of reloading the current web view in place.
        UrlUtils.openUrl(this, mLink)
    }

    override fun showProgress() {
        mProgressBar?.visibility = View.VISIBLE
    }

    /**
     * Applies the configured transition animation and logs its type.
     */
    open fun applyTransitionWithLog() {
        val transition = UrlUtils.getTransition()
        AppLog.debugApp("dealWithParamAfterSetview", "transition type is: $transition")
        // "none" disables the animation, "bottom_to_top" uses the capa animations, and any other
        // value keeps the default.
        when (transition) {
            "none" -> overridePendingTransition(0, 0)
            "bottom_to_top" -> overridePendingTransition(R.anim.capa_bottom_in, R.anim.capa_bottom_out)
        }
    }

    /**
     * Applies the configured transition animation.
     */
    open fun applyTransition() {
        val transition: String = UrlUtils.getTransition()
        // Called right after super.finish, where overridePendingTransition applies to the closing
        // transition.
        when (transition) {
            "none" -> overridePendingTransition(0, 0)
            "bottom_to_top" -> overridePendingTransition(R.anim.capa_bottom_in, R.anim.capa_bottom_out)
        }
    }

    fun hideNaviBar() {
        if (mNaviView?.visibility == View.VISIBLE) {
            mNaviView?.visibility = View.GONE
        }
    }

    override fun showError(errMsg: String) {
        // Swaps the web view for the error page; refresh clears its own listener after one click,
        // so repeated taps reload only once until showError attaches it again.
        renroTra?.visibility = View.GONE
        val navibar = findViewById<RelativeLayout>(R.id.error_page_v2)
        navibar.visibility = View.VISIBLE

        setTitle(R.string.XhsTheme_server_eror)
        findViewById<Button>(R.id.refresh_btn_v2).setOnClickListener { view ->
            mProgressBar?.visibility = View.VISIBLE
            mProgressBar?.progress = 0
            renroTra?.reloadPage()
            view.setOnClickListener(null)
        }
        findViewById<Button>(R.id.back_btn_v2).setOnClickListener {
            onBackPressed()
        }
    }

    override fun updateTitle(title: String) {
        // An empty title keeps the previous one.
        if (title.isNotEmpty()) {
            setTitle(title)
        }
    }

    fun toggleLoading(isLoading: Boolean) {
        mProgressBar?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun hideProgress() {
        renroTra?.also {
            if (it.getWebViewUrl() != null && stripQuery(it.getWebViewUrl()) != stripQuery(mLink)) {
                // try to update url
                mLink = it.getWebViewUrl() ?: mLink
                it.dispatchChangeUrl(mLink)
                updateNaviVisibility(mLink)
                applyStatusBarParams()
            }
        }
    }

    override fun onNavigateBack() {
        onBackPressed()
    }

    override fun finish() {
        if (isTaskRoot && openFailed) {
        }
        // Every finish opens the index activity before closing, passing true when the user is
        // logged in or account info exists.
        ActivityNavigator.openIndexActivity(this, AccountManager.isLoggedIn || AccountManager.hasAccountInfo(), true)
        super.finish()
        applyTransition()
    }

    override fun stopLoading() {
        // Hides the error page and shows the web view again; an exception is only printed.
        try {
            val navibar = findViewById<RelativeLayout>(R.id.error_page_v2)
            navibar.visibility = View.GONE
            renroTra?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onProgressChanged(progress: Int) {
        // The progress is set directly, but hiding the bar at 100 goes through runOnUiThread,
        // which runs it at once on the UI thread or posts it otherwise.
        mProgressBar?.progress = progress * 10000
        if (progress == 100) {
            runOnUiThread {
                mProgressBar?.visibility = View.GONE
            }
        }
    }

    override fun loadUrl(url: String) {
        // Only records the URL and notifies the web view; it does not call renroTra.loadUrl
        // itself.
        mLink = url
        renroTra?.dispatchChangeUrl(url)
    }

    override fun onUrlChanged(newUrl: String) {
        // Each URL change opens a new WebViewActivity rather than navigating in place; the
        // Activity context means NEW_TASK is not set.
        startActivity(createIntent(this, newUrl))
    }

    override fun onRightButtonClicked() {
        renroTra?.handleNavigationRightBtn()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The web view receives the result before the file chooser.
        renroTra?.dispatchActivityResult(this, requestCode, resultCode, data)
        webViewFileChooser.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The web view may consume the back press; otherwise the keyboard is hidden before the
        // default handling.
        if (renroTra?.interceptBackPressed() == true) {
            return
        }
        InputUtils.hideKeyboard(currentFocus)
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, which also fills mPreLoadUrl.
        mLink = getLink()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.renrotra_activity_webview_v2)

        renroTra = BaseWebView.createView(this)
        renroTra?.setUserAgent(AppUtils.getWebViewUserAgent())
        initBridge()
        if (renroTra == null) {
            AppLog.debugApp(TAG, "webview is null, finish")
            // This runs the overridden finish, so the index activity is still opened.
            finish()
            return
        }

        val container = findViewById<LinearLayout>(R.id.webview_container_v2)
        container.addView(renroTra)

        initToolbar()
        initViews()

        // The web view is told about activity creation before the first URL is loaded.
        renroTra?.dispatchActivityCreate(this)
        loadInitialUrl()

        // Apply transition animations
        applyTransitionWithLog()

        subscribeBus()
    }

    /**
     * Destroys the WebView and cleans up resources.
     */
    public override fun onDestroy() {
        // The web view is notified first, then removed from its parent before destroyWebView, and
        // set to null so that later safe calls do nothing.
        renroTra?.dispatchDestroy()
        FeatureConfig.current()?.reportDestroy(mPreLoadUrl, TAG)
        renroTra?.also {
            it.parent?.let { parent ->
                (parent as ViewGroup).removeView(renroTra)
            }

            renroTra?.destroyWebView()
            renroTra = null
        }

        super.onDestroy()
    }

    /**
     * Called when the activity is paused.
     */
    override fun onPause() {
        // Pause is forwarded before super.onPause.
        renroTra?.dispatchPause()
        super.onPause()
    }

    /**
     * Handles permission results.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        renroTra?.dispatchRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Called when the activity is resumed.
     */
    public override fun onResume() {
        super.onResume()
        // The weak reference lets the plugin reach this activity without keeping it from being
        // garbage collected.
        XYVideoHorizonPluginMethod.setActivity(WeakReference(this))
        mStartTimeMillis = System.currentTimeMillis()
        renroTra?.dispatchResume()
    }

    /**
     * WebViewCallback implementation to handle callbacks from the WebView.
     */
    private class WebViewCallback : BaseWebView.IWebViewCallback {

    }
}
