/*
 * Error callback that takes any Throwable and discards it without action.
 */
package app.capa.injection

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
