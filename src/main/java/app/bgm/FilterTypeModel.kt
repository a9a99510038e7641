package app.bgm

import capa.filter.bean.FilterTypeBean

/**
 * A filter category as the panel shows it: the category ([FilterTypeBean]) and whether its tab is selected.
 */
data class FilterTypeModel(
    val filterType: FilterTypeBean,
    var isSelected: Boolean = false
) {
    val categoryId: String = filterType.filterTypeName
}
