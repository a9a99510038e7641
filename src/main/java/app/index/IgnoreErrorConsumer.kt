package app.index

/**
 * Error handler that drops every throwable, so the stream does not crash on errors.
 */
object IgnoreErrorConsumer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The error is ignored.
    }
}
