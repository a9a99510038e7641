/*
 * Exposes native actions to H5 pages in a web container: each public method takes a PluginRequest
 * and answers with a PluginResponse holding a result code, a message and an optional data map.
 * initContext stores the web view and container info on the instance, and
 * horizonSubscriberRegister binds method names to DefaultHandler on the subscriber. Most methods
 * answer at once, while getUserInfo answers later through the request's callback.
 */
package com.lorvodex.top.webview

import app.deviceinfo.LoginBridge
import app.horizon.ActivityTracker
import app.horizon.dispatch.DefaultHandler
import app.core.horizon.callback.ArgModel as PluginRequest
import app.subscribe.callback.PluginResponse
import app.subscribe.callback.PluginResult
import app.webview.ActivityUtils
import app.webview.BaseWebView
import com.google.gson.JsonArray
import com.lorvodex.bridgecore.XYHorizonInstance
import xy.utils.device.DisplayUtils

class XhsWebViewHorizonPluginMethod : XYHorizonInstance() {

  init {
    // Methods handled by a custom dispatcher rather than by this instance
    customDispatcherMethod.add("getHybridContainerContextInfo")
    customDispatcherMethod.add("registerTrickleConnectTopic")
  }

  var mContainerInfo: HashMap<String, Any?>? = null

  var mWebView: BaseWebView? = null

  val instance: XYHorizonInstance?
    get() = this

  /**
   * Both fields stay null until this runs, and a second call replaces them.
   */
  fun initContext( webView: BaseWebView, containerInfo: HashMap<String, Any?>?) {
    mWebView = webView
    mContainerInfo = containerInfo
  }

  /**
   * 关闭H5页面
   * @param argModel - PluginRequest
   */
  fun closeWindow(argModel: PluginRequest): PluginResponse {
    // Success only means a finish was scheduled: the activity is captured now, finished later on
    // the main thread, and skipped then if it is no longer alive.
    ActivityTracker.instance.currentActivity?.let {
      DisplayUtils.runOnMainThread({
        if (ActivityUtils.isActivityAlive(it)) {
          it.finish()
        }
      })
    } ?: run {
      // Reached only when no current activity is tracked; the return inside run exits closeWindow
      // itself.
      return PluginResponse(PluginResult.ErrorCode.ERROR_CODE.code, "activity is null ", null)
    }

    return PluginResponse(PluginResult.ErrorCode.SUCCESS_CODE.code, "success", null)
  }

  /**
   * 获取设备信息
   * @param argModel - PluginRequest
   */
  fun getDeviceInfo(argModel: PluginRequest): PluginResponse =
    PluginResponse(PluginResult.ErrorCode.ERROR_CODE.code, "getDeviceInfo", null)

  /**
   * 获取设备网络类型
   * @param argModel - PluginRequest
   */
  fun getNetworkType(argModel: PluginRequest): PluginResponse =
    PluginResponse(PluginResult.ErrorCode.ERROR_CODE.code, "getNetworkType", null)

  /**
   * 获取注册事件
   * @param argModel - PluginRequest
   */
  fun getSupportedEvents(argModel: PluginRequest): PluginResponse =
    PluginResponse(
      PluginResult.ErrorCode.SUCCESS_CODE.code, "success",
      mapOf("value" to JsonArray().apply {
        // The data sent back is {"value": ["resume", "pause"]}, a fixed list.
        add("resume")
        add("pause")
      })
    )

  /**
   * 获取数据埋点所需环境信息
   * @param argModel - PluginRequest
   */
  fun getTrackEnv(argModel: PluginRequest): PluginResponse =
    PluginResponse(PluginResult.ErrorCode.ERROR_CODE.code, "getTrackEnv", null)

  /**
   * 获取用户信息
   * @param argModel - PluginRequest
   */
  fun getUserInfo(argModel: PluginRequest) {
    // Nothing is returned directly; the response goes out when LoginBridge calls back, and is
    // dropped if the request has no callback.
    LoginBridge.getUserInfo {
      argModel.callback?.onResult(
        PluginResponse(
          PluginResult.ErrorCode.SUCCESS_CODE.code,
          "success",
          mapOf("value" to it)
        )
      )
    }
  }

  fun horizonSubscriberRegister() {
    // Each of the five names gets its own new DefaultHandler.
    getHorizonSubscriber().register("getSupportedEvents", DefaultHandler())
    getHorizonSubscriber().register("closeWindow", DefaultHandler())
    getHorizonSubscriber().register("getDeviceInfo", DefaultHandler())
    getHorizonSubscriber().register("getNetworkType", DefaultHandler())
    getHorizonSubscriber().register("getUserInfo", DefaultHandler())
  }
}
