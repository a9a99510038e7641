package app.capa.model

import capa.filter.bean.FilterEntity

/**
 * A page of the filter library (GET filter_list): the page's filters and whether more pages follow.
 */
class FilterListPage(
    val filters: List<FilterEntity> = emptyList(),
    val has_more: Boolean = false
)
