/*
 * Pairs a Gateway with a response's nullable code and success flag, its message, and its untyped
 * data.
 */
package app.gateway

data class ServerBasicInfo(
    val gateway: Gateway,
    val code: Int?,
    val success: Boolean?,
    val msg: String,
    val data: Any?
)
