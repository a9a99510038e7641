/*
 * Lets only PAGING or END load states through a horizontal paging stream.
 */
package fresco.extensions

import io.reactivex.functions.Predicate

internal object HorizontalPagingOrEndFilter : Predicate<LoadState> {
    override fun test(state: LoadState): Boolean {
        return state == LoadState.PAGING || state == LoadState.END
    }

}
