/*
 * Rx predicate that keeps only PAGING or END load states for loadMore.
 */
package fresco.extensions

import io.reactivex.functions.Predicate

internal object PagingOrEndFilter : Predicate<LoadState> {
    override fun test(it: LoadState): Boolean {
        return it == LoadState.PAGING || it == LoadState.END
    }

}
