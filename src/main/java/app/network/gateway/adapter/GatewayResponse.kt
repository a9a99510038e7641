package app.network.gateway.adapter

/**
 * The envelope of a gateway's answer: whether it succeeded, its code and message, and its data.
 * Any of them may be missing from the answer.
 */
class GatewayResponse<T>(
    private val code: Int? = null,
    private val success: Boolean? = null,
    private val msg: String? = null,
    private val data: T? = null
) {
    fun code(): Int? = code

    fun success(): Boolean? = success

    fun msg(): String? = msg

    fun data(): T? = data
}
