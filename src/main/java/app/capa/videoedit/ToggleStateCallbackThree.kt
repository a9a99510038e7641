/*
 * Singleton Boolean callback; invoke forwards to accept, which leaves all state unchanged.
 */
package app.capa.videoedit

object ToggleStateCallbackThree : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        accept(p1)
    }

    fun accept(it: Boolean) {
        // No-op
    }
}
