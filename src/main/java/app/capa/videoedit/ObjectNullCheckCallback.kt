/*
 * Singleton (Any) -> Unit callback; invoke hands the value to accept, which discards it.
 */
package app.capa.videoedit

object ObjectNullCheckCallback : (Any) -> Unit {
    override fun invoke(p1: Any) {
        accept(p1)
    }

    fun accept(it: Any) {
        // No-op
    }
}
