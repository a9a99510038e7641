/*
 * Writes the new lists from both diffs of a FilterStatePair back into FilterManager, so the next
 * FilterLoadMapper run diffs against them.
 */
package app.capa.filter.adapter

import capa.template.download.model.FilterStatePair
import capa.template.download.model.newList
import io.reactivex.functions.Consumer

/**
 * [FilterStatePair] => [FilterManager]
 */
object FilterStatusConsumer : Consumer<FilterStatePair> {

    override fun accept(statePair: FilterStatePair) {
        FilterManager.filterItemList = statePair.filterItemDiff.newList
        FilterManager.typeItemList = statePair.typeItemDiff.newList
    }
}
