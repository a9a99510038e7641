package app.core.horizon.callback

import app.subscribe.callback.ResultCallback

/**
 * A web page's call of a bridge method: the method's name, the page's arguments, and the callback
 * that takes the answer back to the page.
 */
class ArgModel(
    private val methodName: String,
    val params: Map<String, Any?>?,
    val callback: ResultCallback?,
) {
    fun methodName(): String = methodName
}
