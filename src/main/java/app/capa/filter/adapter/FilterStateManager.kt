/*
 * Tracks, for each picture index, which filter and which filter category are selected and each
 * filter's strength, in two SparseArrays of maps keyed by categoryId followed by filterID. The
 * constructor creates empty maps for indices 0 until picSize. Most lookups use
 * currentEditPicIndex, so it must stay in that range or the non-null accessors throw. The
 * curStatus lists hold what is currently shown and are only searched here. An initial filter
 * stored by setInitFilter is applied once by initSelection, until setInitFilter is called again.
 */
package app.capa.filter.adapter

import android.util.SparseArray
import app.bgm.FilterStatusEntity
import app.bgm.FilterTypeModel
import capa.filter.bean.FilterEntity
import capa.filter.bean.FilterTypeBean

/**
 * 描述：滤镜状态管理（注意，filter统一参数为filterUniqueKey标识唯一categoryId+filterID）
 *
 */

class FilterStateManager(picSize: Int) {

    /**
     * Each picture index owns one HashMap keyed by buildUniqueKey(categoryId, filterID).
     */
    var filterRecordMap = SparseArray<HashMap<String, FilterStatusEntity>>() // 用于存储多图各个模式下副滤镜选中以及创建时间相关信息
    var typeRecordMap = SparseArray<HashMap<String, FilterTypeModel>>() // 用于存储多图各个模式下副滤镜categoryId类型选中信息
    /**
     * Chooses which picture's maps the private getters and the per-picture queries use; nothing
     * here checks its range.
     */
    var currentEditPicIndex: Int = 0

    var curStatusFilterList = mutableListOf<FilterStatusEntity>()
    var curStatusTypeList = mutableListOf<FilterTypeModel>()

    init {
        for (i in 0 until picSize) {
            filterRecordMap.put(i, HashMap())
        }
        for (i in 0 until picSize) {
            typeRecordMap.put(i, HashMap())
        }
    }

    /**
     * 首次打开默认滤镜，待加载完成后，赋值
     */
    companion object {
        const val DEFAULT_FILTER_ID = "372c0c54276649e282e73fc95c551ac5" // 默认滤镜
        const val NONE_FILTER_ID = "none_filter" // 无滤镜

        /**
         * 空id或无滤镜id都视为无滤镜
         */
        fun isNoneFilter(filterID: String): Boolean {
            // Both an empty id and NONE_FILTER_ID are treated as no filter.
            return filterID.isEmpty() || filterID == NONE_FILTER_ID
        }
    }

    var initFilterUniqueKey: String = NONE_FILTER_ID
    var initFilterStrength: Float = 1.0f
    /**
     * When true, initSelection returns without changing the list; setInitFilter resets it to
     * false.
     */
    var hadConsumedInitFilter = false

    private fun getCurrentFilterRecords(): HashMap<String, FilterStatusEntity> {
        // The non-null assertion throws if currentEditPicIndex has no entry, meaning it is outside
        // 0 until picSize.
        return filterRecordMap[currentEditPicIndex]!!
    }

    private fun getCurrentTypeRecords(): HashMap<String, FilterTypeModel> {
        return typeRecordMap[currentEditPicIndex]!!
    }

    private fun getFilterRecords(picIndex: Int): HashMap<String, FilterStatusEntity> {
        return filterRecordMap[picIndex]!!
    }

    private fun isFilterSelected(uniqueKey: String): Boolean {
        val filterStatus = getCurrentFilterRecords()[uniqueKey]
        return filterStatus?.isSelected ?: false
    }

    private fun isTypeSelected(uniqueKey: String): Boolean {
        val filterTypeModel = getCurrentTypeRecords()[uniqueKey]
        return filterTypeModel?.isSelected ?: false
    }

    private fun buildUniqueKey(categoryId: String?, filterID: String): String {
        // A null categoryId becomes empty, so the key is the filterID alone; for example, category
        // "c1" with id "f9" gives "c1f9".
        return "${categoryId.orEmpty()}$filterID"
    }

    fun isSameFilter(filter1: FilterStatusEntity, filter2: FilterStatusEntity): Boolean {
        // Matches on categoryId and name, not on filterID.
        return filter1.categoryId == filter2.categoryId && filter1.name == filter2.name
    }

    /**
     * 获取当前图当前菜单下真实的isSelected/strength
     */
    fun getFilterStatus(filterEntity: FilterEntity): FilterStatusEntity {
        return obtainFilterStatus(filterEntity, getCurrentFilterRecords())
    }

    /**
     * 更新所有图选中filter，未选中的则isSelected为false
     */
    fun updateSelectedFilter(selectedFilter: FilterStatusEntity) {
        // Walks every picture's record map, not just the current one.
        val filterRecords = filterRecordMap
        for (index in 0 until filterRecords.size()) {
            val filterIndex = filterRecords.keyAt(index)
            val currentFilterRecords = filterRecords.valueAt(index)
            var hasFind = false
            // In each picture, the matching record takes the new strength and is selected, and
            // every other record is deselected.
            for ((_, value) in currentFilterRecords) {
                if (isSameFilter(value, selectedFilter)) {
                    hasFind = true
                    value.currentStrength = selectedFilter.currentStrength
                    value.isSelected = true
                } else {
                    value.isSelected = false
                }
            }
            // 排除个别底片未记录selectedFilter的场景
            if (!hasFind) {
                // obtainFilterStatus stores a new record or a copy in that picture's map; it is
                // the only selected entry because the loop above has already deselected the rest.
                val filterStatus = obtainFilterStatus(selectedFilter.filterEntity, currentFilterRecords)
                filterStatus.apply {
                    currentStrength = selectedFilter.currentStrength
                    isSelected = true
                }
            }
        }
    }

    /**
     * 选中showList中第一个匹配初始滤镜的项，其余取消选中
     * @param showList
     */
    fun initSelection(showList: List<FilterStatusEntity>) {
        if (hadConsumedInitFilter) return

        hadConsumedInitFilter = true
        var notFind = true
        showList.forEach { statusEntity ->
            val name = statusEntity.categoryId
            val covers = statusEntity.filterID
            // The check uses contains, not equality, so an init key of "f9" matches "c1f9". Only
            // the first match is selected because notFind then turns false.
            if (buildUniqueKey(name, covers).contains(initFilterUniqueKey) && notFind) {
                statusEntity.isSelected = true
                statusEntity.currentStrength = initFilterStrength
                notFind = false
            } else {
                statusEntity.isSelected = false
            }
        }
    }

    fun setInitFilter(
            categoryId: String = "",
            filterID: String,
            filterStrength: Float
    ) {
        // The default empty categoryId makes the key the filterID alone, so initSelection can
        // match that filter in any category.
        initFilterUniqueKey = buildUniqueKey(categoryId, filterID)
        initFilterStrength = filterStrength
        hadConsumedInitFilter = false
    }

    fun indexOfFilterEntity(filterEntity: FilterEntity): Int {
        return indexOfFilterById(filterEntity.category_id,filterEntity.id)
    }

    fun indexOfFilterStatus(filterStatusEntity: FilterStatusEntity): Int {
        return indexOfFilterById(filterStatusEntity.filterEntity.category_id,filterStatusEntity.filterEntity.id)
    }

    fun indexOfFilterById(categoryId: String?, filterID: String): Int {
        // Linear scan of the shown list that returns the first hit, or -1 if there is none. A null
        // categoryId also matches any category.
        for (i in curStatusFilterList.indices) {
            val filterStatusEntity = curStatusFilterList[i]
            // An empty categoryId matches the first item with the same filterID in any category.
            if (filterStatusEntity.filterID == filterID && (filterStatusEntity.categoryId == categoryId || categoryId.isNullOrEmpty())) {
                return i
            }
        }
        return -1
    }

    /**
     * 通过[pos]查询当前正在显示的滤镜list中数据
     */
    fun getFilterStatusAt(pos: Int): FilterStatusEntity? {
        // Out-of-range positions return null instead of throwing.
        if (pos < 0 || curStatusFilterList.size <= pos) return null
        return curStatusFilterList[pos]
    }

    fun indexOfType(categoryId: String): Int {
        for (i in curStatusTypeList.indices) {
            val filterTypeModel = curStatusTypeList[i]
            if (filterTypeModel.categoryId == categoryId) {
                return i
            }
        }
        return -1
    }

    /**
     * 获取当前图下对应名称的类型状态
     */
    fun findTypeStatus(name: String): FilterTypeModel? {
        // The key is the type name, the same key obtainTypeStatus stores under, not the categoryId
        // that indexOfType compares.
        return getCurrentTypeRecords()[name]
    }

    /**
     * 删除所有不等于最新更新的filter
     */
    fun removeStaleFilters(updateTime: Long) {
        val removeList = ArrayList<String>()
        // Keys are collected first and removed afterwards, so the map is not changed while it is
        // being iterated. Only the current picture is pruned.
        for ((uniqueKey, filterStatus) in getCurrentFilterRecords()) {
            if (filterStatus.updateTime != updateTime) {
                removeList.add(uniqueKey)
            }
        }
        removeList.forEach {
            getCurrentFilterRecords().remove(it)
        }
    }

    /**
     * 获取当前图下该类型的选中状态，不存在则创建
     */
    fun obtainTypeStatus(filterTypeBean: FilterTypeBean): FilterTypeModel {
        val typeRecords = getCurrentTypeRecords()
        // A model is created once per type name per picture, and later calls return that stored
        // instance, so changes to it persist.
        var typeModel = typeRecords[filterTypeBean.filterTypeName]
        if (typeModel == null) {
            typeModel = FilterTypeModel(filterTypeBean)
            typeRecords[filterTypeBean.filterTypeName] = typeModel
        }
        return typeModel
    }

    /**
     * 获取当前图被选中的filter
     */
    fun getSelectedFilterStatus(): FilterStatusEntity? {
        // HashMap order is unspecified, so if several records are selected, which one is returned
        // is not defined. The fallback object built from FilterManager.originFilterEntity is not
        // stored.
        for ((_, filterStatus) in getCurrentFilterRecords()) {
            if (filterStatus.isSelected) {
                return filterStatus
            }
        }
        FilterManager.originFilterEntity?.let {
            return FilterStatusEntity(it)
        }

        return null
    }

    private fun obtainFilterStatus(
        filterEntity: FilterEntity,
        filterRecords: HashMap<String, FilterStatusEntity>
    ): FilterStatusEntity {
        // On a hit, the data-class copy keeps the stored isSelected and currentStrength and swaps
        // in the new entity. On a miss, the strength starts from the entity's own strength. Either
        // way, the new object replaces the stored entry, so earlier references are no longer the
        // stored record.
        var filterStatus =
            filterRecords[buildUniqueKey(filterEntity.category_id, filterEntity.id)]
        if (filterStatus == null) {
            filterStatus = FilterStatusEntity(filterEntity, currentStrength = filterEntity.strength)
        } else {
            filterStatus = filterStatus.copy(filterEntity = filterEntity)
        }
        filterRecords[buildUniqueKey(
                filterStatus.categoryId,
                filterStatus.filterID
        )] = filterStatus
        return filterStatus
    }
}
