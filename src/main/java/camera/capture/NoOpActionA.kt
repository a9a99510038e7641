/*
 * Singleton no-argument function that does nothing when invoked, returning Unit.
 */
package camera.capture

object NoOpActionA: () -> Unit {
    override fun invoke() = noOp()

    private fun noOp() {}
}
