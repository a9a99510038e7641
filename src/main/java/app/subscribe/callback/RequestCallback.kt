package app.subscribe.callback

import app.core.horizon.callback.ArgModel as PluginMethodInfo

/**
 * Invoke Interceptor Request Callback.
 */
interface RequestCallback {
    /**
     * the interceptor for request
     * @param requestHorizon the request
     * @param responseHorizon the response
     */
    fun onRequest(requestHorizon: PluginMethodInfo?, responseHorizon: PluginResult?)
}
