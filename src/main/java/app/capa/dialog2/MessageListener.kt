/*
 * Single-method callback for a text message, which callers can write as a lambda.
 */
package app.capa.dialog2

fun interface MessageListener {

    fun onMessage(msg: String)
}
