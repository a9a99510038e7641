package fresco.extensions

import io.reactivex.functions.Predicate

/**
 * Keeps PAGING and END; UP is dropped here.
 */
internal object HorizontalPagingOrEndFilter : Predicate<LoadState> {
    override fun test(it: LoadState): Boolean {
        return it == LoadState.PAGING || it == LoadState.END
    }

}
