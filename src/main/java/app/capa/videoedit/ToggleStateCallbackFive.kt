/*
 * Stateless (Boolean) -> Unit object; invoke routes the flag through accept without any effect.
 */
package app.capa.videoedit

object ToggleStateCallbackFive : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        accept(p1)
    }

    fun accept(it: Boolean) {
        // No-op
    }
}
