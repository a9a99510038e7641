/*
 * Single-method interface, so a lambda can be passed as the callback.
 */
package app.photo

fun interface ResultCallback {
    fun onResult(result: Map<String, Any?>)
}
