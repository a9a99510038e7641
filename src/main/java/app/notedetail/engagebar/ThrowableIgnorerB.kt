package app.notedetail.engagebar

/**
 * Behaves exactly like ThrowableIgnorerA; both drop the error silently.
 */
object ThrowableIgnorerB:(Throwable)->Unit{
    override fun invoke(p1: Throwable) {
        // Error is ignored.
    }
}
