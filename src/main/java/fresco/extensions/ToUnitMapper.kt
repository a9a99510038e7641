/*
 * Maps each LoadState to Unit, so loadMore emits plain triggers.
 */
package fresco.extensions

import io.reactivex.functions.Function

internal object ToUnitMapper : Function<LoadState, Unit> {
    override fun apply(it: LoadState) {

    }

}
