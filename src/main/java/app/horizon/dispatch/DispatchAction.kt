package app.horizon.dispatch

import app.core.horizon.callback.ArgModel
import app.subscribe.callback.PluginResult
import app.subscribe.callback.ResultCallback

/**
 * One call from a page on its way through the dispatcher: the request, the result a plugin method
 * returned (none for the methods that answer through the callback themselves), and the page's
 * callback.
 */
class DispatchAction(private val request: ArgModel?) {

    private var result: PluginResult? = null

    fun request(): ArgModel? = request

    fun result(): PluginResult? = result

    fun setResult(result: PluginResult?) {
        this.result = result
    }

    fun callback(): ResultCallback? = request?.callback
}
