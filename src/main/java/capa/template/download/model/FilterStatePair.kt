package capa.template.download.model

import androidx.recyclerview.widget.DiffUtil
import app.bgm.FilterStatusEntity
import app.bgm.FilterTypeModel

/**
 * A filter load turned into the panel's two lists (filters, categories), each with its diff against
 * the list shown before.
 */
data class FilterStatePair(
    val filterItemDiff: Pair<List<FilterStatusEntity>, DiffUtil.DiffResult>,
    val typeItemDiff: Pair<List<FilterTypeModel>, DiffUtil.DiffResult>
) {
    /** Whether the load has filters to show. */
    val hasFilters: Boolean
        get() = filterItemDiff.newList.isNotEmpty()
}

/** The new list of a (list, diff) pair. */
val <T> Pair<List<T>, DiffUtil.DiffResult>.newList: List<T>
    get() = first
