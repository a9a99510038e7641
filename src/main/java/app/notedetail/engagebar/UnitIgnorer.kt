package app.notedetail.engagebar

/**
 * Subscriber callback for calls whose Unit result carries nothing to handle.
 */
object UnitIgnorer:(Unit)->Unit{
    override fun invoke(p1: Unit) {
        // Result is ignored.
    }
}
