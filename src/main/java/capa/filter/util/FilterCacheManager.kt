package capa.filter.util

import app.capa.commons.CapaPreferenceUtils
import capa.filter.bean.FilterEntity
import capa.filter.bean.FilterTypeBean
import com.google.gson.Gson

/**
 * The filter list as last saved: its tabs (one per category) and its entries in list order.
 */
object FilterCacheManager {
    private const val FILTER_LIST_KEY = "capa_filter_list_cache"

    private var filterTypeList: List<FilterTypeBean> = emptyList()
    private var filterList: List<FilterEntity> = emptyList()

    /**
     * One tab per category of the entries, heaviest category first.
     */
    fun getFilterTypeList(filters: List<FilterEntity>): MutableList<FilterTypeBean> {
        val types = LinkedHashMap<String, FilterTypeBean>()
        filters.forEach { filter ->
            val category = filter.category_id ?: return@forEach
            types.getOrPut(category) { FilterTypeBean(category, filter.category_weight) }
        }
        return types.values.sorted().toMutableList()
    }

    /**
     * Keeps [types] and [filters]; with [persist] the entries are also written to the preferences.
     */
    fun saveFilterList(types: List<FilterTypeBean>, filters: List<FilterEntity>, persist: Boolean) {
        filterTypeList = types.toList()
        filterList = filters.toList()
        if (persist) {
            CapaPreferenceUtils.putString(FILTER_LIST_KEY, Gson().toJson(filterList))
        }
    }

    /**
     * Position of the first saved entry of the category [typeName]; -1 when it holds none.
     */
    fun indexOfType(typeName: String): Int = filterList.indexOfFirst { it.category_id == typeName }

    fun clearCache() {
        filterTypeList = emptyList()
        filterList = emptyList()
        CapaPreferenceUtils.remove(FILTER_LIST_KEY)
    }
}
