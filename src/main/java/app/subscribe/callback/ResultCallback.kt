package app.subscribe.callback

/**
 * subscriber onResult callback
 */
interface ResultCallback {
    /**
     * subscriber onResult callback
     * @param result PluginResponse of processing
     */
    fun onResult(result: PluginResponse)
}
