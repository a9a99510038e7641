/*
 * Singleton function object for Boolean callbacks; invoke delegates to accept, which discards the
 * value.
 */
package app.capa.videoedit

object ToggleStateCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        accept(p1)
    }

    fun accept(it: Boolean) {
        // No-op
    }
}
