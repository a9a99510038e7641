/*
 * Maps any Unit click event to -1, which SearchHistoryView emits for its view-more arrow instead
 * of a history index.
 */
package com.telnono.search.trending.history

import io.reactivex.functions.Function

object NoIndexMapper : Function<Unit, Int> {

    override fun apply(it: Unit): Int {
        return -1
    }
}
