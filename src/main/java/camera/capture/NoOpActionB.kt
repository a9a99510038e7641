/*
 * Behaves like NoOpActionA: invoking this singleton does nothing and returns Unit.
 */
package camera.capture

object NoOpActionB: () -> Unit {
    override fun invoke() = noOp()

    private fun noOp() {}
}
