/*
 * Shared (Any) -> Unit function object; invoking it passes the argument to accept, which ignores
 * it.
 */
package app.capa.videoedit

object ObjectNullCheckCallbackTwo : (Any) -> Unit {
    override fun invoke(p1: Any) {
        accept(p1)
    }

    fun accept(it: Any) {
        // No-op
    }
}
