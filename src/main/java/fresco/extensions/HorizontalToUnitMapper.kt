/*
 * Discards each LoadState, leaving a bare Unit tick for subscribers.
 */
package fresco.extensions

import io.reactivex.functions.Function

internal object HorizontalToUnitMapper : Function<LoadState, Unit> {
    override fun apply(it: LoadState) {

    }

}
