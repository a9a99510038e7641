package knowledge.search.result

/**
 * Error handler that drops every throwable, so detach failures passed here end silently.
 */
object ControllerDetachIgnorer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The error is deliberately ignored.
    }
}
