/*
 * Shared Boolean callback object; invoke passes its argument to accept, where nothing happens.
 */
package app.capa.videoedit

object ToggleStateCallbackSeven : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        accept(p1)
    }

    fun accept(it: Boolean) {
        // No-op
    }
}
