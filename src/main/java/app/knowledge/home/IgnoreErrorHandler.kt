package app.knowledge.home

/**
 * Error consumer that swallows the throwable without any handling.
 */
object IgnoreErrorHandler : (Throwable) -> Unit {

    /**
     * Intentionally empty, so any throwable routed here is dropped without logging or rethrowing.
     */
    override fun invoke(it: Throwable) {
    }
}
