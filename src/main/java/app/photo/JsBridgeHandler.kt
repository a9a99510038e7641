/*
 * Pairs each bridge call made through invokeWithCallback with a ResultCallback. A random key is
 * stored in callbackMap and sent in the call's arguments as "callbackKey". When handleResponse
 * gets the request back, it reads that key and builds a map with "result", "message" and "value"
 * entries from the PluginResult. It then hands that map to the stored callback. Calls made
 * straight through invokeMethod carry no key, so their responses get only the superclass handling.
 */
package app.photo

import app.horizon.bridge.AppProtos
import app.horizon.bridge.ImageSaver
import app.subscribe.callback.PluginMethodInfo
import app.subscribe.callback.PluginResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class JsBridgeHandler(bridge: ImageSaver) : AppProtos(bridge) {

    /**
     * Holds callbacks that still await a response, keyed by the generated string; entries are
     * removed only in handleResponse.
     */
    private val callbackMap: ConcurrentMap<String, ResultCallback> = ConcurrentHashMap()

    // Key used to match a response back to the callback registered for it
    private fun randomString(len: Int = 15): String {
        val charPool: Set<Char> = ('a'..'z').toSet() + ('0'..'8').toSet()
        // Each of the len characters is drawn on its own from the pool, so the default gives a
        // 15-character key.
        return (1..len).map { charPool.random() }.joinToString("")
    }

    private fun getCallback(key: String): ResultCallback? {
        return callbackMap[key]
    }

    private fun putCallback(key: String, callback: ResultCallback) {
        callbackMap[key] = callback
    }

    /**
     * Only delegates to the superclass; invokeWithCallback sends its call through here.
     */
    override fun invokeMethod(
        methodName: String,
        callbackId: String,
        map: HashMap<String, Any?>?
    ) {
        super.invokeMethod(methodName, callbackId, map)
    }

    override fun handleResponse(
        request: PluginMethodInfo?,
        response: PluginResult?
    ) {
        super.handleResponse(request, response)

        // Nothing to deliver when the request or its "callbackKey" is missing; responses not sent
        // through invokeWithCallback carry no key.
        val callbackKey = request?.args()?.get("callbackKey") as? String ?: return

        val result: MutableMap<String, Any?> = mutableMapOf()

        if (response != null) {
            val raw = mutableMapOf<String, Any?>()

            // A missing code is treated as the unknown-error code, which then goes through the
            // same check against every declared ErrorCode.
            val resultCode = response.code() ?: PluginResult.ErrorCode.UNKNOW_ERROR_CODE.code

            val validCode = PluginResult.ErrorCode.values().any { code: PluginResult.ErrorCode ->
                code.code == resultCode
            }

            if (validCode) {
                // The nested map keeps the code, the message and data's "value" entry; it leaves
                // the message out when null, while the outer map uses an empty string.
                raw["result"] = resultCode
                response.message()?.apply {
                    raw["message"] = this
                }
                val data = response.data()
                if (!data.isNullOrEmpty()) {
                    raw["value"] = data["value"]
                }
                result["result"] = resultCode
                result["message"] = response.message() ?: ""
                result["value"] = raw
            } else {
                raw["result"] = resultCode
                response.message()?.apply {
                    raw["message"] = this
                }
                val data = response.data()
                if (!data.isNullOrEmpty()) {
                    raw["value"] = data["value"]
                }
                result["result"] = PluginResult.ErrorCode.SUCCESS_CODE.code
                result["message"] = "success"
                result["value"] = raw
            }
        } else {
            // Without a response the callback still fires, with the error code and a null value.
            result["result"] = PluginResult.ErrorCode.ERROR_CODE.code
            result["message"] = "null response"
            result["value"] = null
        }

        // The callback is removed as it is looked up, so each call's entry leaves callbackMap.
        callbackMap.remove(callbackKey)?.run {
            onResult(result)
        }
    }

    fun invokeWithCallback(
        methodName: String,
        callbackId: String,
        map: HashMap<String, Any?>?,
        callback: ResultCallback
    ) {
        val key = randomString()
        putCallback(key, callback)
        // With a null map a new one is used, so the key is always sent with the call.
        val args = map ?: HashMap<String, Any?>()
        // When a map is given, the key is written into that same map.
        args["callbackKey"] = key
        invokeMethod(methodName, callbackId, args)
    }
}
