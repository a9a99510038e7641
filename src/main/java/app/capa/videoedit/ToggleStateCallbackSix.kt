/*
 * Stateless (Boolean) -> Unit singleton; invoke delegates to accept, so invoking it has no effect.
 */
package app.capa.videoedit

object ToggleStateCallbackSix : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        accept(p1)
    }

    fun accept(it: Boolean) {
        // No-op
    }
}
