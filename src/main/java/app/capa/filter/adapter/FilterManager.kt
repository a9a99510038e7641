/*
 * Keeps the app's filter catalogue in memory and turns it into display and category lists for a
 * filter picker. initFilters, addFilter and removeFilter change the collection, temp and normal
 * lists, rebuild the merged list in that order, and usually rebuild the category list. Each change
 * ends in notifyFilterChanged, which pushes the merged list and the categories into a replaying
 * subject. observeFilterStates maps each pushed result through FilterLoadMapper on the main
 * thread, and buildItemList, buildTypeList and the diff builders turn lists into rows and
 * RecyclerView diffs. The shared lists are cleared only when releaseFilters brings the reference
 * counter to zero or below.
 */
package app.capa.filter.adapter

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import capa.filter.bean.FilterEntity
import capa.filter.bean.FilterTypeBean
import app.bgm.FilterStatusEntity
import app.bgm.FilterTypeModel
import capa.template.download.api.FilterLoader
import app.capa.filter.resource.state.FilterStateGate
import capa.template.download.model.FilterStatePair
import app.resource.cache.ResourceCache
import com.lorvodex.capa.lib.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import xy.utils.device.StringUtils
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * 滤镜数据仓库：负责滤镜列表管理、分类构建与状态计算。
 */
object FilterManager {

    /** 临时滤镜分组名 */
    const val FILTER_TYPENAME_TEMP = "临时"
    
    /** 展示状态列表 */
    internal var filterItemList : List<FilterStatusEntity> = mutableListOf()

    /** 展示分类列表 */
    internal var typeItemList : List<FilterTypeModel> = mutableListOf()


    /**
     * A BehaviorSubject replays the last load result, so a late subscriber still gets the current
     * lists without waiting for the next change.
     */
    private val onResourceChangeEvent: BehaviorSubject<FilterLoader.FilterLoadResult> = BehaviorSubject.create()
    /**
     * A PublishSubject has no replay, so a use request sent before anyone subscribes is lost.
     */
    private val onUseFilterEvent: PublishSubject<FilterEntity> = PublishSubject.create()
    /**
     * When no origin entry was stored by extractOriginFilter, the getter searches the merged list
     * by the origin-picture name and sets that entry's index to -1 each time it is read this way.
     */
    var originFilterEntity: FilterEntity? = null
        get() {
            return field ?: filterAllList.firstOrNull {
                it.cn_name == StringUtils.getString(R.string.capa_origin_pic)
            }?.apply {
                index = -1
            }
        }

    /** 滤镜分类列表 */
    private var typeList: MutableList<FilterTypeBean> = CopyOnWriteArrayList()
    /** 分组中的普通滤镜 */
    private var filterNormalList: MutableList<FilterEntity> = CopyOnWriteArrayList()
    /** 被收藏的滤镜 */
    private var filterCollectionList: MutableList<FilterEntity> = CopyOnWriteArrayList()
    /** 临时添加的滤镜 */
    private var filterTempList: MutableList<FilterEntity> = CopyOnWriteArrayList()
    /** 所有滤镜列表，依次为收藏、临时、普通滤镜 */
    private var filterAllList: MutableList<FilterEntity> = CopyOnWriteArrayList()
    /**
     * Counts current users of the shared lists; releaseFilters decrements it and clears everything
     * only once it reaches zero or below.
     */
    var filterResRefCount: AtomicInteger = AtomicInteger(0)

    val onResourceChangeObservable: Observable<FilterLoader.FilterLoadResult>
        get() = onResourceChangeEvent
    val onUseFilterObservable: Observable<FilterEntity>
        get() = onUseFilterEvent
    enum class GroupType {
        TEMP, NORMAL, COLLECTION,
    }


    /**
     * NORMAL falls into the else branch, so normal filters cannot be removed through this method.
     */
    fun removeFilter(targetFilter: FilterEntity, groupType: GroupType) {
        when (groupType) {
            GroupType.TEMP -> {
                removeTempFilter(targetFilter)
            }
            GroupType.COLLECTION -> {
                removeCollectionFilter(targetFilter)
            }
            else -> {}
        }
    }

    /**
     * Hidden filters (the "none" id or the origin-picture name) are rejected before any list
     * changes.
     */
    fun addFilter(targetFilter: FilterEntity, groupType: GroupType, useNow: Boolean = false) {
        if (isFilterHidden(targetFilter)) {
            return
        }
        when (groupType) {
            GroupType.NORMAL -> {
                addNormalFilter(targetFilter)
            }
            GroupType.TEMP -> {
                addTempFilter(targetFilter)
            }
            GroupType.COLLECTION -> {
                addCollectionFilter(targetFilter)
            }
        }
        // The use event is sent after the insert and notify, so subscribers can already find the
        // filter in the merged list.
        if (useNow) {
            onUseFilterEvent.onNext(targetFilter)
        }
    }

    fun releaseFilters() {
        // With a count of 2, the first call leaves it at 1 and does nothing; the second reaches 0
        // and clears all lists, including temp, and the categories.
        if (filterResRefCount.decrementAndGet() <= 0) {
            clearFilters()
            typeList.clear()
            FilterStateGate.exitFilterMode(false)
        }
    }

    /**
     * Matches by id in the merged list; an unknown id falls back to the origin entry, which may
     * itself be null.
     */
    fun findFilterById(filterId: String): FilterEntity? {
        val targetFilter = filterAllList.find {
            it.id == filterId
        }
        // 本滤镜未下载到本地或者本地没有filterId的滤镜，则显示原图
        return targetFilter ?: originFilterEntity
    }

    fun getFilterAt(pos: Int): FilterEntity? {
        // Positions outside the merged list, such as -1 or size, return the origin entry instead
        // of throwing.
        return if (pos in 0 until filterAllList.size) {
            filterAllList[pos]
        } else {
            originFilterEntity
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it change the manager's
     * state; iterating it sees the contents present when the iterator was made.
     */
    fun getFilterAllListSnapshot(): MutableList<FilterEntity> = filterAllList

    fun getFilterNormalListSnapshot(): MutableList<FilterEntity> = filterNormalList

    fun getFilterCollectionListSnapshot(): MutableList<FilterEntity> = filterCollectionList

    fun getFilterTempListSnapshot(): MutableList<FilterEntity> = filterTempList

    /**
     * Returns a position in the merged order (collection, temp, normal), or -1 when no entry has
     * that id.
     */
    fun indexOfFilter(filterID: String): Int {
        filterAllList.forEachIndexed { index, filter ->
            if (filter.id == filterID) {
                return index
            }
        }
        return -1
    }

    fun containsFilterId(filterId: String): Boolean {
        filterAllList.forEach { entity ->
            if (entity.id == filterId) {
                return true
            }
        }
        return false
    }

    fun isFilterHidden(targetFilter: FilterEntity): Boolean {
        return FilterStateManager.isNoneFilter(targetFilter.id)
                || targetFilter.getName() == StringUtils.getString(R.string.capa_origin_pic)
    }

    /**
     * 默认订阅方式
     *
     * @param context Android UI 上下文
     * @param filterRecordMode 滤镜状态记录工具
     */
    fun observeFilterStates(context: Context, filterRecordMode: FilterStateManager): Observable<FilterStatePair> {
        // Filter mode is entered on each call, before the stream is subscribed.
        FilterStateGate.enterFilterMode(context, false)
        // Because the subject is a BehaviorSubject, a new subscriber immediately receives the last
        // list; results without filters are dropped.
        return onResourceChangeObservable
            .observeOn(AndroidSchedulers.mainThread())
            .map(FilterLoadMapper(filterRecordMode))
            .filter { statePair ->
                statePair.hasFilters
            }
    }

    /**
     * Builds one display row per filter in the given order, then appends the find-more row and
     * records the result in the state manager.
     */
    internal fun buildItemList(filterList: List<FilterEntity>, filterRecordMode: FilterStateManager): List<FilterStatusEntity> {
        val showList: MutableList<FilterStatusEntity> = mutableListOf()

        // One timestamp is stamped on every row and also passed to removeStaleFilters, so every
        // row of this build carries the same value.
        val currentTime = System.currentTimeMillis()
        filterList.forEachIndexed { index, filterEntity ->


            val status = filterRecordMode.getFilterStatus(filterEntity)

            // A group line marks the first filter of a new category; see isCategoryStart.
            status.isShowGroupLine = isCategoryStart(filterEntity, filterList)
            status.isFirst = index == 0


            status.updateTime = currentTime
             status.refreshDownloadStatus()

            showList.add(status)

        }
        // 清除已过期
        filterRecordMode.removeStaleFilters(currentTime)
        // The placeholder is appended after the loop, so it is always the last row and
        // initSelection already sees it.
        addPlaceholderItem(showList)
        // 初始化选中状态
        filterRecordMode.initSelection(showList)
        filterRecordMode.curStatusFilterList = showList
        return showList
    }

    /**
     * 构建分组类型列表
     */
    internal fun buildTypeList(typeList: List<FilterTypeBean>, filterRecordMode: FilterStateManager): List<FilterTypeModel> {
        val showList: MutableList<FilterTypeModel> = mutableListOf()
        typeList.forEachIndexed { index, filterType ->
            val typeModel = filterRecordMode.obtainTypeStatus(filterType)
            showList.add(typeModel)
        }
        filterRecordMode.curStatusTypeList = showList
        return showList
    }

    /**
     * Returns the new list paired with its diff against the old one, so callers can swap in the
     * list and dispatch the updates together.
     */
    internal fun buildTypeDiff(
        newList: List<FilterTypeModel>,
        oldList: List<FilterTypeModel>,
        detectMoves: Boolean = false
    ): Pair<List<FilterTypeModel>, DiffUtil.DiffResult> {
        return newList to DiffUtil.calculateDiff(TypeDiffCallback(oldList, newList), detectMoves)
    }

    internal fun buildItemDiff(
        newList: List<FilterStatusEntity>,
        oldList: List<FilterStatusEntity>,
        detectMoves: Boolean = false
    ): Pair<List<FilterStatusEntity>, DiffUtil.DiffResult> {
        return newList to DiffUtil.calculateDiff(ItemDiffCallback(oldList, newList), detectMoves)
    }

    /**
     * Loops over categories and, for each one, over all filters, so the result is grouped in
     * category order. Filters whose category is not in the list, such as empty ones or find-more,
     * go nowhere.
     */
    private fun distributeFilters(filterTypeList: List<FilterTypeBean>, filterList: List<FilterEntity>) {
        filterTypeList.forEach { filterType ->
            filterList.forEachIndexed { index, filterEntity ->
                if (filterEntity.category_id == filterType.filterTypeName && filterEntity.isCollectionFilter()) {
                    filterCollectionList.add(filterEntity)
                } else if (filterEntity.category_id == filterType.filterTypeName) {
                    filterNormalList.add(filterEntity)
                }
            }
        }
    }

    /**
     * The order matters: the origin entry is removed first so it gets no category; categories are
     * built from the remaining list; collection and normal lists are cleared but temp is kept;
     * then the lists are refilled, merged and published.
     */
    fun initFilters(filterList: MutableList<FilterEntity>) {
        extractOriginFilter(filterList)
        updateCategoryList(filterList, mutableListOf())
        clearFilters(false)
        distributeFilters(typeList, filterList)
        mergeFilterLists()
        notifyFilterChanged()
    }

    /**
     * Emits the current list objects rather than copies.
     */
    fun notifyFilterChanged() {
        onResourceChangeEvent.onNext(
            FilterLoader.FilterLoadResult(
                filterAllList,
                typeList
            )
        )
    }

    /**
     * @param normalList 普通滤镜列表
     * @param collectionList 收藏滤镜列表
     */
    private fun updateCategoryList(
        normalList: List<FilterEntity> = ArrayList(),
        collectionList: List<FilterEntity> = ArrayList()
    ) {
        // Collection filters come first, so when a category appears in both lists, the collection
        // entry is the first one seen and sets the weight and red point.
        val filterAllList: MutableList<FilterEntity> = mutableListOf()
        filterAllList.addAll(collectionList)
        filterAllList.addAll(normalList)

        val categoryList: MutableList<FilterTypeBean> = mutableListOf()
        val categoryIds: MutableMap<String?, Int> = LinkedHashMap()
        filterAllList.forEachIndexed { index, filterEntity ->
            // 已存在该类别id、无类别id或为“发现更多”，均跳过
            if (categoryIds.containsKey(filterEntity.category_id)
                || filterEntity.category_id.isNullOrEmpty()
                || filterEntity.category_id == StringUtils.getString(R.string.capa_find_more)
            ) {
                return@forEachIndexed
            }
            val category: FilterTypeBean = FilterTypeBean(
                filterEntity.category_id.orEmpty(),
                filterEntity.category_weight
            ).apply {
                // Collect-type categories never show a red point and always get weight 102,
                // whatever the entity's weight.
                showRedPoint = filterEntity.hasRedPoint() && !isCollectType()
                if (isCollectType()) {
                    filterWeight = 102
                }
            }
            categoryList.add(category)
            categoryIds[filterEntity.category_id] = filterEntity.category_weight
        }

        // The final order comes from FilterTypeBean's own ordering, not from the order in which
        // categories were found.
        categoryList.sort()

        // The field is replaced, not changed in place, so a type list that was already emitted
        // keeps its old contents.
        this.typeList = categoryList
    }

    private fun removeCollectionFilter(targetFilter: FilterEntity) {
        // Membership is checked in the merged list, but removal is from the collection list by id.
        if (!containsFilter(targetFilter, filterAllList)) return
        filterCollectionList.find { it.id == targetFilter.id }?.let {
            filterCollectionList.remove(it)
        }
        mergeFilterLists()
        updateCategoryList(filterNormalList, filterCollectionList)
        notifyFilterChanged()
    }

    private fun removeTempFilter(targetFilter: FilterEntity) {
        if (!containsFilter(targetFilter, filterTempList)) return
        filterTempList.find { it.id == targetFilter.id }?.let {
            filterTempList.remove(it)
        }
        mergeFilterLists()
        notifyFilterChanged()
    }

    private fun addCollectionFilter(targetFilter: FilterEntity) {
        if (containsFilter(targetFilter, filterCollectionList)) return
        // The local resource path is resolved before the filter is put at the front of the
        // collection list.
        targetFilter.filterPath = ResourceCache.getResPath(targetFilter.filter_url)
        filterCollectionList.add(0, targetFilter)
        mergeFilterLists()
        updateCategoryList(filterNormalList, filterCollectionList)
        notifyFilterChanged()
    }

    /**
     * The find-more row exists only in the display list, never in the merged list, so id lookups
     * never return it.
     */
    private fun addPlaceholderItem(showList: MutableList<FilterStatusEntity>) {
        val filterEntity = FilterEntity()
        filterEntity.category_id = StringUtils.getString(R.string.capa_find_more)
        filterEntity.category_weight = 0
        filterEntity.source_type = 10
        filterEntity.cn_name = StringUtils.getString(R.string.capa_find_more)
        filterEntity.id = StringUtils.getString(R.string.capa_find_more)
        filterEntity.filter_url = ""
        showList.add(FilterStatusEntity(filterEntity, isFirst = true, isShowGroupLine = false))
    }

    private fun addNormalFilter(targetFilter: FilterEntity) {
        // Example: given normal [a(x), b(y), c(y)], a new d(y) goes to index 1, giving [a, d, b,
        // c]; a new e(z) with no match goes to index 0.
        if (containsFilter(targetFilter, filterNormalList)) return
        filterNormalList.add(
            indexOfCategory(targetFilter, filterNormalList),
            targetFilter
        )
        mergeFilterLists()
        updateCategoryList(filterNormalList, filterCollectionList)
        notifyFilterChanged()
    }

    private fun addTempFilter(targetFilter: FilterEntity) {
        // Checks against the merged list, so a filter already shown in any group is not added as
        // temp.
        if (containsFilter(targetFilter, filterAllList)) return
        // Only one temp filter is kept; adding another replaces the previous one.
        filterTempList.clear()
        // Changes the caller's entity, putting it into the temp group so isCategoryStart sees the
        // group change.
        targetFilter.category_id = FILTER_TYPENAME_TEMP
        filterTempList.add(targetFilter)
        mergeFilterLists()
        notifyFilterChanged()
    }

    /**
     * Compares ids, not object equality, so a different instance with the same id counts as
     * present.
     */
    private fun containsFilter(targetFilter: FilterEntity, filterList: List<FilterEntity>): Boolean {
        filterList.forEach {
            if (targetFilter.id == it.id) {
                return true
            }
        }
        return false
    }

    /**
     * Changes the caller's list. If no entry matches, the stored field is set to null and the
     * getter's fallback search is used.
     */
    private fun extractOriginFilter(filterList: MutableList<FilterEntity>) {
        originFilterEntity = filterList.firstOrNull {
            it.cn_name == StringUtils.getString(R.string.capa_origin_pic)
        }
        originFilterEntity?.let {
            filterList.remove(it)
        }
    }

    /**
     * indexOf finds the first equal element. Short-circuiting at index 0 avoids reading index -1.
     * Example: after [t(临时), a(x), b(y)], a gets no line because the filter before it is temp, and
     * b gets one because x differs from y.
     */
    private fun isCategoryStart(filterEntity: FilterEntity, filterList: List<FilterEntity>): Boolean {
        val filterIndex = filterList.indexOf(filterEntity)
        // 当前滤镜非列表第一个 && 上一个滤镜的分组与当前滤镜分组不同 && 上一个滤镜不在临时分组
        return filterIndex != 0
                && filterList[filterIndex - 1].category_id != filterList[filterIndex].category_id
                && filterList[filterIndex - 1].category_id != FILTER_TYPENAME_TEMP
    }

    /**
     * initFilters passes false so the temp filter survives a reload.
     */
    private fun clearFilters(isContainTemp: Boolean = true) {
        filterCollectionList.clear()
        filterNormalList.clear()
        if (isContainTemp) {
            filterTempList.clear()
        }
        filterAllList.clear()
    }

    /**
     * Rebuilds the merged list in place so that references held by subscribers see the new
     * contents.
     */
    private fun mergeFilterLists() {
        filterAllList.clear()
        filterAllList.addAll(filterCollectionList)
        filterAllList.addAll(filterTempList)
        filterAllList.addAll(filterNormalList)
    }

    /**
     * Returns the index of the first filter in the same category, or 0 when the list is empty or
     * has no such filter.
     */
    private fun indexOfCategory(filter: FilterEntity, filterList: MutableList<FilterEntity>): Int {
        val lastIndex = filterList.size - 1
        if (lastIndex >= 0) {
            for (index in 0..lastIndex) {
                val item = filterList[index]
                if (filter.category_id == item.category_id) {
                    return index
                }
                if (index == lastIndex) {
                    return 0
                }
            }
        }
        return 0
    }
}
