package app.notedetail.engagebar

/**
 * Swallows the error; nothing is logged or rethrown.
 */
object ThrowableIgnorerA:(Throwable)->Unit{
    override fun invoke(p1: Throwable) {
        // Error is ignored.
    }
}
