/*
 * Maps every click event to the constant 1 for MoreUserDelegate.
 */
package app.search.result.item

import io.reactivex.functions.Function

object ItemClickMapper : Function<Unit, Int> {
    override fun apply(t: Unit): Int {
        return 1
    }
}
