package app.capa.filter.adapter

import capa.template.download.model.FilterStatePair
import p.a.x0.g_2

/**
 * [FilterStatePair] => [FilterManager]
 */
object FilterStatusConsumer : g_2<FilterStatePair> {

    /**
     * Must run after the diffs are dispatched; replacing the lists first would make later diffs
     * compare against the new data.
     */
    override fun accept(statePair: FilterStatePair) {
        FilterManager.filterItemList = statePair.filterItemDiff.newList
        FilterManager.typeItemList = statePair.typeItemDiff.newList
    }
}
