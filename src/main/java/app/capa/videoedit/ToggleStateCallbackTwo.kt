/*
 * Shared (Boolean) -> Unit object; each invocation reaches accept, which ignores the flag.
 */
package app.capa.videoedit

object ToggleStateCallbackTwo : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        accept(p1)
    }

    fun accept(it: Boolean) {
        // No-op
    }
}
