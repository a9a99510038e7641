package app.subscribe.callback

/**
 * subscriber onCompletion callback
 */
interface CompletionCallback {
    /**
     * @param success if is request success
     * @param message subscriber msg
     * @param result PluginResponse of processing
     */
    fun onCompletion(success: Boolean, message: String, result: PluginResponse?)
}
