/*
 * Converts a filter load result into a pair of diffs, one for filter items and one for filter
 * types, each comparing a list built from the result and the state manager against the matching
 * list currently held in FilterManager.
 */
package app.capa.filter.adapter

import capa.template.download.api.FilterLoader
import capa.template.download.model.FilterStatePair
import io.reactivex.functions.Function

/**
 * [FilterLoader.FilterLoadResult]
 * =>[FilterStatePair]
 */
class FilterLoadMapper(private val stateManager: FilterStateManager) : Function<FilterLoader.FilterLoadResult, FilterStatePair> {

    override fun apply(loadResult: FilterLoader.FilterLoadResult): FilterStatePair {
        val filterItemDiff = FilterManager.buildItemDiff(
            FilterManager.buildItemList(loadResult.filters, stateManager), FilterManager.filterItemList
        )

        val types = FilterManager.buildTypeList(loadResult.filterTypes, stateManager)
        val typesItemDiff = FilterManager.buildTypeDiff(types, FilterManager.typeItemList)
        return FilterStatePair(filterItemDiff, typesItemDiff)
    }
}
