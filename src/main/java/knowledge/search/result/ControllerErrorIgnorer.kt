package knowledge.search.result

/**
 * Error handler that drops every throwable, so failures passed here end silently.
 */
object ControllerErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The error is deliberately ignored.
    }
}
