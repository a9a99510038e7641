package app.subscribe.callback

/**
 * A bridge method's answer as it is handed to the page's callback.
 */
class PluginResponse(
    private val code: Int,
    private val message: String,
    private val data: Map<String, Any?>?,
) : PluginResult {
    override fun code(): Int = code

    override fun message(): String = message

    override fun data(): Map<String, Any?>? = data
}
