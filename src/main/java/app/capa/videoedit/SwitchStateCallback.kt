/*
 * Singleton (Boolean) -> Unit callback; invoke forwards the flag to accept, which does nothing.
 */
package app.capa.videoedit

object SwitchStateCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        accept(p1)
    }

    fun accept(it: Boolean) {
        // No-op
    }
}
