/*
 * Registers a default handler under the name "xyDefaultPluginMethodASync" when the object is
 * built, and offers a helper that wraps a code, message and optional parameters into a
 * PluginResponse and delivers it to a callback.
 */
package com.lorvodex.bridgecore

import app.horizon.dispatch.DefaultHandler
import app.horizon.dispatch.HorizonSubscriber
import app.core.horizon.callback.ArgModel
import app.subscribe.callback.PluginResponse
import app.subscribe.callback.ResultCallback
import java.util.HashMap

class XYHorizonDefaultPluginMethod : XYHorizonInstance() {

    init {
        // When getHorizonSubscriber() returns null, registration is skipped and no handler is
        // bound for this name.
        getHorizonSubscriber()?.let(fun HorizonSubscriber.() {
            register(
                "xyDefaultPluginMethodASync",
                DefaultHandler()
            )
        })
    }

    fun xyDefaultPluginMethodASync(argModel: ArgModel) {

    }

    fun sendResponse(
        code: Int, msg: String, params: HashMap<String, Any?>?,
        callback: ResultCallback?
    ) {
        // A null callback drops the response without building one.
        if (callback != null) {
            val response = PluginResponse(code, msg, params)
            callback.onResult(response)
        }
    }
}
