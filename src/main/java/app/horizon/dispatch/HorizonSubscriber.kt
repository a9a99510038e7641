package app.horizon.dispatch

import com.lorvodex.bridgecore.XYHorizonInstance
import app.subscribe.callback.PluginResult
import java.util.concurrent.ConcurrentHashMap

/**
 * The bridge methods the plugins registered, each with the callback that answers the page. A
 * dispatched call runs the plugin method of its name (or of its "ASync" name) on the instance that
 * owns it; a method that returns a result is answered through the registered callback, an "ASync"
 * one answers the page itself.
 */
class HorizonSubscriber {

    private val actions = ConcurrentHashMap<String, SubscriberAction>()

    /** A later registration of the same name replaces the earlier one. */
    fun register(functionName: String, callback: ActionCallback) {
        actions[functionName] = SubscriberAction(functionName, false, callback)
    }

    /**
     * A call whose method was never registered is left unanswered. One registered but not yet
     * mapped to its owner (the mapping runs on the scheduler) is answered with no result.
     */
    fun onDispatch(horizonDispatchAction: DispatchAction) {
        val methodName = horizonDispatchAction.request()?.methodName() ?: return
        val action = actions[methodName] ?: actions["${methodName}ASync"] ?: return
        val functionName = action.functionName ?: return
        val owner = XYHorizonInstance.methodMapping[functionName]
        val method = owner?.javaClass?.declaredMethods?.firstOrNull {
            it.name == functionName && it.parameterTypes.size == 1
        }
        if (owner != null && method != null) {
            method.isAccessible = true
            val returned = method.invoke(owner, horizonDispatchAction.request())
            if (returned !is PluginResult) {
                return
            }
            horizonDispatchAction.setResult(returned)
        }
        action.callback?.handle(functionName, horizonDispatchAction)
    }
}
