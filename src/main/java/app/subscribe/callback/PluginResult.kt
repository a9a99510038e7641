package app.subscribe.callback

/**
 * What a bridge method answers a web page: a [code] of [ErrorCode], a message and the data.
 */
interface PluginResult {
    fun code(): Int?

    fun message(): String?

    fun data(): Map<String, Any?>?

    enum class ErrorCode(val code: Int) {
        SUCCESS_CODE(0),
        ERROR_CODE(-1),
        UNKNOW_ERROR_CODE(-2),
    }
}
