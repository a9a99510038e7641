/*
 * Singleton (Boolean) -> Unit callback; calling it forwards the flag to accept, which ignores it.
 */
package app.capa.videoedit

object ToggleStateCallbackFour : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        accept(p1)
    }

    fun accept(it: Boolean) {
        // No-op
    }
}
