package app.subscribe.callback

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
