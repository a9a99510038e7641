/*
 * Shared (Boolean) -> Unit callback; both true and false reach accept and are ignored.
 */
package app.capa.videoedit

object SwitchStateCallbackTwo : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        accept(p1)
    }

    fun accept(it: Boolean) {
        // No-op
    }
}
