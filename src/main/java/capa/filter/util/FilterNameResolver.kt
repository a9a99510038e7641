/*
 * Picks a filter's display name: its description when non-empty, else category_id, with null
 * giving an empty string.
 */
package capa.filter.util

import capa.filter.bean.FilterEntity

object FilterNameResolver {

    fun resolveFilterName(filterEntity: FilterEntity): String {
        val name = when {
            !filterEntity.filterDesc.isNullOrEmpty() -> filterEntity.filterDesc
            else -> filterEntity.category_id
        }
        return name.orEmpty()
    }
}
