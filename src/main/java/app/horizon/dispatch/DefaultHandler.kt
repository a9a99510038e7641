/*
 * Turns a dispatch action's result into a PluginResponse for its callback. When the result is
 * null, it falls back to the unknown error code and the message "unknown".
 */
package app.horizon.dispatch

import app.subscribe.callback.PluginResponse
import app.subscribe.callback.PluginResult

class DefaultHandler : ActionCallback {

    override fun handle(functionName: String, horizonDispatchAction: DispatchAction) {
        val errCode = horizonDispatchAction.result()?.code() ?: PluginResult.ErrorCode.UNKNOW_ERROR_CODE.code
        val errMsg = horizonDispatchAction.result()?.message() ?: "unknown"
        val data = horizonDispatchAction.result()?.data()
        // If the action has no callback, the response is dropped.
        horizonDispatchAction.callback()?.onResult(PluginResponse(errCode, errMsg, data))
    }

}
