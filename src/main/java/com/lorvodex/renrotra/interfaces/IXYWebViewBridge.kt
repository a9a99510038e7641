package com.lorvodex.renrotra.interfaces

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.bridge.BridgeConfig
import app.core.horizon.callback.ArgModel
import app.horizon.dispatch.DispatchAction
import app.subscribe.callback.PluginResponse
import app.subscribe.callback.PluginResult
import app.subscribe.callback.ResultCallback
import com.google.gson.Gson
import com.lorvodex.bridgecore.XYHorizonInstance

/**
 * The object a web view exposes to its page as a JavaScript interface. A page calls
 * dispatch(methodName, paramsJson, callbackName); the call goes to the horizon dispatcher, and the
 * plugin method's answer comes back to the page as window[callbackName]({code, message, data}).
 * The web view's lifecycle is handed on to the registered plugin methods.
 */
abstract class IXYWebViewBridge {

    private var webView: View? = null
    var containerInfo: HashMap<String, Any?>? = null
        private set
    var currentUrl: String? = null
        private set

    @JavascriptInterface
    fun dispatch(methodName: String, params: String?, callbackName: String?) {
        if (!enableBridge()) {
            answer(callbackName, PluginResponse(PluginResult.ErrorCode.ERROR_CODE.code, "bridge disabled", null))
            return
        }
        val args: Map<String, Any?>? = try {
            @Suppress("UNCHECKED_CAST")
            params?.let { Gson().fromJson(it, Map::class.java) as Map<String, Any?>? }
        } catch (e: RuntimeException) {
            answer(callbackName, PluginResponse(PluginResult.ErrorCode.ERROR_CODE.code, "params error", null))
            return
        }
        val callback = object : ResultCallback {
            override fun onResult(result: PluginResponse) {
                answer(callbackName, result)
            }
        }
        XYHorizonInstance.mHorizonDispatcher.dispatch(DispatchAction(ArgModel(methodName, args, callback)))
    }

    private fun answer(callbackName: String?, result: PluginResult) {
        val page = pageOf(webView) ?: return
        if (callbackName.isNullOrEmpty() || !Regex("[A-Za-z_\$][A-Za-z0-9_\$]*").matches(callbackName)) {
            return
        }
        val json = Gson().toJson(mapOf("code" to result.code(), "message" to result.message(), "data" to result.data()))
        Handler(Looper.getMainLooper()).post {
            page.evaluateJavascript("if(typeof window.$callbackName === 'function'){window.$callbackName($json)}", null)
        }
    }

    // The engine view wraps the platform WebView as a child.
    private fun pageOf(view: View?): WebView? {
        if (view is WebView) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                pageOf(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    fun enableBridge(): Boolean = BridgeConfig.enabled

    fun activityCreate(activity: Activity, webView: View, containerInfo: HashMap<String, Any?>?) {
        this.webView = webView
        this.containerInfo = containerInfo
    }

    /**
     * Back goes through the page's own history first: true when the page went back a step.
     */
    fun interceptBackPressed(): Boolean {
        val page = pageOf(webView) ?: return false
        if (!page.canGoBack()) {
            return false
        }
        page.goBack()
        return true
    }

    /** The link to load in place of url: the bridges load links as they are. */
    fun interceptUrlBeforeLoad(url: String): String = url

    /** Tells the page that the top bar's right button was tapped, if it listens for it. */
    fun navigationRightBtnHandle() {
        pageOf(webView)?.evaluateJavascript(
            "if(typeof window.navigationRightBtnHandle === 'function'){window.navigationRightBtnHandle()}", null
        )
    }

    fun changeUrl(url: String) {
        currentUrl = url
    }

    fun onActivityResult(webView: View, requestCode: Int, resultCode: Int, data: Intent?) {
        XYHorizonInstance.onActivityResultAll(requestCode, resultCode, data)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        XYHorizonInstance.methodMapping.values.toSet().forEach {
            (it as? XYHorizonInstance)?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun onResume() {
        XYHorizonInstance.onResumeAll()
    }

    fun onPause() {
        XYHorizonInstance.onPauseAll()
    }

    fun onDestroy() {
        XYHorizonInstance.onDestroyAll()
        webView = null
        containerInfo = null
    }
}
