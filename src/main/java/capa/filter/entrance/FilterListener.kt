package capa.filter.entrance

import capa.filter.bean.FilterEntity

/** The entrance dialog's actions: "use" on the filter, and a click on its creator. */
interface FilterListener {
    fun onUseFilter(filterProduct: FilterEntity)
    fun onCreatorClick(userId: String, userName: String)
}
