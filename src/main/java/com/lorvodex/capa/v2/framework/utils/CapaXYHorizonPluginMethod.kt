/*
 * Bridges a "recordVideoASync" plugin call to a capture screen and answers the caller with the
 * captured video's details. recordVideoASync stores the caller's callback in the shared companion
 * field and starts capture with request code 42. onActivityResult later sends a success map or an
 * error through that callback, then clears it.
 */
package com.lorvodex.capa.v2.framework.utils

import android.app.Activity
import android.content.Intent
import app.horizon.ActivityTracker
import app.horizon.dispatch.DefaultHandler
import app.core.horizon.callback.PluginArgModel
import app.subscribe.callback.PluginResponse
import app.subscribe.callback.PluginResult
import app.subscribe.callback.ResultCallback
import com.lorvodex.bridgecore.XYHorizonInstance
import app.core.media.capture.Component
import app.core.media.capture.ExecutorProvider

class CapaXYHorizonPluginMethod : XYHorizonInstance() {
    companion object {
        private const val REQUEST_MEDIA_TAKEN = 42

        /**
         * Shared across instances, so a second recordVideoASync call replaces a callback that has
         * not been answered yet.
         */
        var callback: ResultCallback? = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null data intent answers a pending capture request with an error response before
        // the callback is cleared.
        if (data == null) {
            if (requestCode == REQUEST_MEDIA_TAKEN) {
                // With data missing, an OK result is reported as "failed" and any other result
                // code as "user canceled".
                val msg = if (resultCode == Activity.RESULT_OK) "failed" else "user canceled"
                sendResponse(PluginResult.ErrorCode.ERROR_CODE.code, msg, null, callback)
            }
            callback = null
            return
        }

        // Results for other request codes get no answer but still clear the stored callback.
        when (requestCode) {
            REQUEST_MEDIA_TAKEN -> {
                if (resultCode == Activity.RESULT_OK) {
                    val result = Component.parseResult(data)
                    if (result != null) {
                        processResult(result)
                    } else {
                        sendResponse(PluginResult.ErrorCode.ERROR_CODE.code, "failed", null, callback)
                    }

                } else {
                    sendResponse(PluginResult.ErrorCode.ERROR_CODE.code, "user canceled", null, callback)
                }
                callback = null
            }
            else -> callback = null
        }
    }

    private fun sendResponse(code: Int, msg: String, params: HashMap<String, Any?>?, callback: ResultCallback?) {
        callback?.onResult(PluginResponse(code, msg, params))
    }

    /**
     * Sends seven capture fields, nested under "value", with the success code.
     */
    private fun processResult(result: ExecutorProvider) {
        val params = hashMapOf<String, Any>()
        params["coverPicture"] = result.coverPicture
        params["duration"] = result.duration
        params["size"] = result.size
        params["localUrl"] = result.localUrl
        params["name"] = result.name
        params["width"] = result.width
        params["height"] = result.height

        sendResponse(PluginResult.ErrorCode.SUCCESS_CODE.code, "success", hashMapOf("value" to params), callback)
    }

    fun horizonSubscriberRegister() {
        horizonSubscriber?.register("recordVideoASync", DefaultHandler())
    }

    @Suppress("UNUSED")
    fun recordVideoASync(argModel: PluginArgModel) {
        callback = argModel.callback

        // The Double duration is truncated for the capture limit, so 15.9 becomes 15.
        val maxTime = argModel.params?.get("duration") as Double
        val activity = ActivityTracker.getInstance().currentActivity
        // With no current activity, nothing starts and the callback stays stored.
        activity?.let {
            Component.startCapture(it, maxTime.toInt(), REQUEST_MEDIA_TAKEN)
        }
    }

}
