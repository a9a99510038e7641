/*
 * Keeps filter and beauty-effect state in companion-object statics shared across the process, plus
 * a lazily created instance that holds only a tag. Callers fill the lists through the setters.
 * getFilterList is the entry point most other methods use: once startFilterCountdown's timer has
 * set the sync flag, an empty list starts a background load, and the filter applied from the
 * library is inserted once after the none-category entry. applyFilter, addToRecentFilters and
 * removeFilter change the list and write it back through FilterCacheManager.saveFilterList;
 * applyFilter also posts a FilterUpdate on EventBus. clearFilterData resets the lists, the server
 * map, the cache and both flags, so the sync and insert steps can run again.
 */
package capa.filter.helper

import android.content.Context
import app.bgm.BeautifyEffectBean
import app.capa.commons.CapaPreferenceUtils
import app.capa.commons2.FilterCountDownTimer
import app.capa.filter.state.FilterUpdate
import app.util.thread.ThreadUtils
import capa.filter.bean.FilterEntity
import capa.filter.bean.FilterTypeBean
import capa.filter.util.FilterCacheManager
import capa.filter.util.FilterDataLoader
import capa.page.placeholder.PagePlaceholder
import capa.state.api.ApiConfig
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.capa.lib.newcapa.filter.view.CapaFilterLibActivity
import xy.utils.device.StringUtils
import xy.utils.eventbus.EventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * @Description: 滤镜管理帮助类
 */
class STFilterHelper {

    private val TAG = "STFilterHelper"


    /**
     * 释放STFilterHelper
     */
    fun releaseStFilterHelper() {
        // Only the instance reference is cleared, so the next getStFilterHelper builds a new
        // instance; all companion lists, maps and flags keep their contents.
        stFilterHelper = null
    }

    companion object {

        //单例
        private var stFilterHelper: STFilterHelper? = null

        /**
         * Builds the instance on the first call, or again after releaseStFilterHelper has nulled
         * it.
         */
        fun getStFilterHelper(): STFilterHelper {
            if (stFilterHelper == null) {
                stFilterHelper = STFilterHelper()
            }
            // The cast is needed because stFilterHelper is a mutable nullable property, which
            // Kotlin does not smart-cast after the null check.
            return stFilterHelper as STFilterHelper
        }

        //滤镜数据是否同步结束
        private var onSyncFilterEnd = false

        //是否插入默认滤镜
        private var insertFilterDataStatus = false

        //是否初始化了ServerMap
        private var hasInitServerMap = false

        //4秒钟倒计时
        private const val FILTER_COUNTDOWN_TIME: Long = 4000

        //原相滤镜
        private var originFilterEntity: FilterEntity? = null

        //默认滤镜
        private var defaultFilterEntity: FilterEntity? = null

        //从滤镜库应用的滤镜
        private var createFilterData: FilterEntity? = null

        //滤镜列表
        private var filterList: MutableList<FilterEntity> = CopyOnWriteArrayList()

        //原相滤镜列表
        private var originFilterList: MutableList<FilterEntity> = CopyOnWriteArrayList()

        //库滤镜列表
        private var libFilterList: MutableList<FilterEntity> = mutableListOf()

        //收藏滤镜列表
        private var collectFilterList: MutableList<String> = mutableListOf()

        //服务器滤镜缓存
        private val serverFilterMap: MutableMap<String, FilterEntity> = mutableMapOf()

        /**
         * 美颜 EffectList, 从beautyEffectList复制
         */
        private var beautyEffectRvData: MutableList<BeautifyEffectBean> = mutableListOf()

        /**
         * 美颜 AllEffectList
         */
        private var beautyEffectList: MutableList<BeautifyEffectBean> = mutableListOf()

        /**
         * 设置美颜数据源RvEffectList
         */
        fun setBeautyEffectRvData(beautifyEffectRvList: MutableList<BeautifyEffectBean>) {
            // Replaces the stored reference. getBeautyEffectRvData copies from beautyEffectList
            // only when this list is empty, so passing a non-empty list skips that copy.
            beautyEffectRvData = beautifyEffectRvList
        }

        /**
         * 设置美颜数据源AllEffectList
         */
        fun setBeautyEffectList(beautifyEffectList: MutableList<BeautifyEffectBean>) {
            // Inside the companion, this refers to the companion object, so the shared static list
            // is replaced.
            this.beautyEffectList = beautifyEffectList
        }

        /**
         * 设置收藏列表
         */
        fun setCollectFilterList(list: MutableList<String>) {
            collectFilterList = list
        }

        /**
         * 设置从滤镜库应用的滤镜
         */
        fun setCreateFilterData(filter: FilterEntity?) {
            createFilterData = filter
        }

        /**
         * 设置默认滤镜
         */
        fun setDefaultFilterEntity(filter: FilterEntity?) {
            defaultFilterEntity = filter
        }

        /**
         * 设置滤镜
         */
        fun setFilterList(list: MutableList<FilterEntity>) {
            // The list object passed here is the one getFilterList hands out, so applyFilter,
            // removeFilter and the async load later change the caller's own list.
            filterList = list
        }

        /**
         * 设置是否初始化ServerMap的值
         */
        fun setHasInitServerMap(hasServerMap: Boolean) {
            // clearFilterData reads this flag to decide whether serverFilterMap must be emptied;
            // getServerFilterMap sets it after filling the map.
            hasInitServerMap = hasServerMap
        }

        /**
         * 设置滤镜库的列表
         */
        fun setLibFilterList(list: MutableList<FilterEntity>) {
            libFilterList = list
        }


        /**
         * 设置原相滤镜
         */
        fun setOriginFilterEntity(filter: FilterEntity?) {
            originFilterEntity = filter
        }


        /**
         * 设置原相滤镜列表
         */
        fun setOriginFilterList(list: MutableList<FilterEntity>) {
            originFilterList = list
        }

        /**
         * 重置数据
         */
        fun clearFilterData() {
            // Goes through the getters while onSyncFilterEnd is still true, so an already empty
            // list can start an async load and a default insert before this clear; the flags are
            // reset only at the end.
            getFilterList().clear()
            // getBeautyEffectList loads from FilterDataLoader when its list is empty, so an empty
            // list may be loaded here only to be cleared.
            getBeautyEffectList().clear()
            getBeautyEffectRvData().clear()
            if (getHasInitServerMap()) {
                getServerFilterMap().clear()
                setHasInitServerMap(false)
            }
            FilterCacheManager.clearCache()
            // Until startFilterCountdown's timer finishes again, getFilterList returns the list
            // without any lazy load.
            onSyncFilterEnd = false
            // Lets getFilterList try insertDefaultFilter again after the next sync.
            insertFilterDataStatus = false
        }

        /**
         * 重置数据
         */
        fun clearLibAndBeautyData() {
            // serverFilterMap still holds the entries copied earlier from the library list;
            // clearFilterData is what empties that map.
            getLibFilterList().clear()
            getCollectFilterList().clear()
        }

        /**
         * 通过id查询某个滤镜
         */
        fun findFilterById(filterId: String): FilterEntity? {
            // Linear scan that stops at the first entry with a matching id; the labelled run lets
            // return@lit leave the whole forEach. Returns null on an empty list or when nothing
            // matches.
            var indexFilter: FilterEntity? = null
            run lit@{
                getFilterList().iterator().forEach {
                    if (it.id == filterId) {
                        indexFilter = it
                        return@lit
                    }
                }
            }
            return indexFilter
        }

        /**
         * 获取id在集合里的index
         */
        fun indexOfFilterId(filterId: String): Int {
            // count tracks the position of the element being checked. Example: ids [a, b, c] and
            // filterId b gives count 0 for a, then a match at count 1, so 1 is returned; -1 when
            // nothing matches.
            var index = -1
            var count = 0
            run lit@{
                getFilterList().iterator().forEach {
                    if (filterId == it.id) {
                        index = count
                        return@lit
                    }
                    count++
                }
            }
            return index
        }

        /**
         * 获取第一个none类型滤镜的位置
         *
         * @return 位置，未找到为-1
         */
        fun indexOfNoneTypeFilter(): Int {
            var index = -1
            val filterList = getFilterList()
            val last = filterList.size - 1
            if (last >= 0) {
                for (i in 0..last) {
                    // Compares against the localized none string from resources, so entries match
                    // only by that text and the loop stops at the first hit.
                    if (filterList[i].category_id == StringUtils.getString(R.string.capa_video_transition_none)) {
                        index = i
                        break
                    }
                }
            }
            return index
        }

        /**
         * 获取id在集合里最后一个index
         */
        fun lastIndexOfFilterId(filterId: String): Int {
            // Scans from the end, so a repeated id resolves to its later entry. Example: [x, a, x]
            // returns 2, where indexOfFilterId would return 0.
            var index = -1
            val filterList = getFilterList()
            for (i in filterList.size - 1 downTo 0) {
                if (filterId == filterList[i].id) {
                    index = i
                    break
                }
            }
            return index
        }

        /**
         * 第一个非收藏类型的位置
         */
        private fun getCollectTypeIndex(): Int {
            // Returns 0 for an empty list. Otherwise it picks the first type group whose name is
            // not the localized collect text and maps that group's typeName to a list position
            // through FilterCacheManager.indexOfType.
            var index = 0
            if (getFilterList().isEmpty()) {
                return index
            }
            val filterTypeList = FilterCacheManager.getFilterTypeList(getFilterList())
            val size = filterTypeList.size - 1
            run lit@{
                for (i in 0..size) {
                    // If every group is the collect group, index stays 0, so the first group is
                    // used.
                    if (filterTypeList[i].filterTypeName != StringUtils.getString(R.string.capa_collect)) {//收藏
                        index = i
                        return@lit
                    }
                }
            }
            // getOrNull covers an empty type list without an index exception.
            val typeName = filterTypeList.getOrNull(index)?.typeName ?: ""
            val itemIndex = FilterCacheManager.indexOfType(typeName)
            return itemIndex
        }

        /**
         * 处理应用滤镜
         * @param filterEntity 滤镜数据
         * @param initData 为true时不发送更新事件, 默认为false
         * @param updateTypeTarget 用于修改事件更新类型
         */
        fun applyFilter(
            filterEntity: FilterEntity,
            initData: Boolean = false,
            updateTypeTarget: CapaFilterLibActivity.UpdateType? = null
        ): Boolean {
            // Stays ADD unless a different, previously applied library filter is swapped out,
            // which turns it into UPDATE.
            var updateType = CapaFilterLibActivity.UpdateType.ADD
            //查询none
            var noneTypeFilter = -1
            val filterList = getFilterList()
            val last = filterList.size - 1
            if (last >= 0) {
                for (i in 0..last) {
                    // This loop has no break, unlike indexOfNoneTypeFilter, so noneTypeFilter ends
                    // at the last none entry.
                    if (filterList[i].category_id == StringUtils.getString(R.string.capa_video_transition_none)) {
                        noneTypeFilter = i
                    }
                }
            }
            var isDownloaded = false
            // return@forEach only skips to the next element, so the scan runs to the end; the flag
            // is still set correctly.
            getFilterList().iterator().forEach {
                if (it.id == filterEntity.id) {
                    isDownloaded = true
                    return@forEach
                }
            }
            if (noneTypeFilter == -1) {
                // Without a none entry, the slot before the first non-collect group is used, so
                // the insert lands at that group's start. Example: getCollectTypeIndex returns 3,
                // noneTypeFilter becomes 2, and index becomes 3.
                noneTypeFilter = getCollectTypeIndex() - 1
            }
            if (!isDownloaded) {//未下载过
                val size = getFilterList().size
                val index = noneTypeFilter + 1
                // Example: none at 0 and size 5 gives index 1, so the new filter takes item 1's
                // category and isAdd is set. When index equals size, the filter is appended with
                // its own category.
                if (index >= 0 && size > index) {
                    filterEntity.category_id = getFilterList()[index].category_id
                    filterEntity.isAdd = true
                }
                // The previously applied filter is removed after this insert, which can move the
                // new entry. That is why the event looks the position up again with
                // lastIndexOfFilterId.
                getFilterList().add(index, filterEntity)//none之后的位置
                val createFilter = getCreateFilterData()//之前应用的滤镜
                if (createFilter != null) {
                    if (createFilter.id != filterEntity.id) {
                        getFilterList().remove(createFilter)//移除之前应用的滤镜
                        updateType = CapaFilterLibActivity.UpdateType.UPDATE
                        setCreateFilterData(filterEntity)
                    }
                } else {
                    setCreateFilterData(filterEntity)
                }
                //更新缓存
                FilterCacheManager.saveFilterList(FilterCacheManager.getFilterTypeList(getFilterList()), getFilterList(), true)
                // With initData the cache is saved and createFilterData is updated, but no
                // FilterUpdate is posted.
                if (initData) {
                    return true
                }
                EventBus.post(
                    FilterUpdate(
                        lastIndexOfFilterId(filterEntity.id),
                        updateTypeTarget ?: updateType, false, filterEntity.id,
                        CapaFilterLibActivity.UpdateSource.FILTER_LIB_USE, filterEntity
                    )
                )
                return true
            }
            // For a filter already in the list, nothing is inserted or saved. The event still
            // posts, as ADD unless updateTypeTarget overrides it, and it posts even when initData
            // is true. Every path returns true.
            EventBus.post(
                FilterUpdate(
                    lastIndexOfFilterId(filterEntity.id),
                    updateTypeTarget ?: updateType, false, filterEntity.id,
                    CapaFilterLibActivity.UpdateSource.FILTER_LIB_USE, filterEntity
                )
            )
            return true
        }

        /**
         * 将滤镜的副本加入列表头部
         *
         * @param filterEntity 滤镜数据
         */
        fun addToRecentFilters(filterEntity: FilterEntity): Boolean {
            // findFilterById returns the first entry with that id. Nothing is added when that
            // entry is already marked used, and then false is returned.
            val existFilterEntity = findFilterById(filterEntity.id)
            if (existFilterEntity == null || !existFilterEntity.isUsed()) {
                // A clone goes to the head, so the original entry keeps its place and the list
                // then holds two entries with the same id.
                val cloneFilterEntity = filterEntity.clone()
                cloneFilterEntity.category_weight = 102
                getFilterList().add(0, cloneFilterEntity)

                FilterCacheManager.saveFilterList(FilterCacheManager.getFilterTypeList(getFilterList()), getFilterList(), true)
                return true
            }
            return false
        }

        /**
         * 插入默认的滤镜
         */
        private fun insertDefaultFilter(target: MutableList<FilterEntity>): Boolean {
            // Works on the list passed in rather than calling getFilterList, which calls this
            // method.
            val createFilter = getCreateFilterData()
            if (createFilter == null) return false
            //查询none
            var noneTypeFilter = -1
            val last = target.size - 1
            if (last >= 0) {
                for (i in 0..last) {
                    if (target[i].category_id == StringUtils.getString(R.string.capa_video_transition_none)) {
                        noneTypeFilter = i
                    }
                }
            }
            var isFind = false
            run lit@{
                target.iterator().forEach {
                    if (it.id == createFilter.id) {
                        isFind = true
                        return@lit
                    }
                }
            }
            // Unlike applyFilter, this needs a none entry. Without one, it returns false, so
            // getFilterList keeps insertFilterDataStatus false and tries again on later calls.
            if (!isFind && noneTypeFilter != -1) {
                val size = target.size
                val index = noneTypeFilter + 1
                if (index >= 0 && size > index) {
                    createFilter.category_id = target[index].category_id
                    createFilter.isAdd = true
                }
                // The same index rule as applyFilter: the item after the last none entry gives its
                // category, or the filter is appended when none is the last item.
                target.add(index, createFilter)//none之后的位置
                FilterCacheManager.saveFilterList(FilterCacheManager.getFilterTypeList(target), target, true)
                return true
            }
            return false
        }

        /**
         * 移除none类型，并查找原相滤镜
         */
        private fun initOriginFilter(filterTypeList: MutableList<FilterTypeBean>, filterList: List<FilterEntity>) {
            // Runs on the background scheduler from loadFilterListAsync. Drops the none group from
            // the given type list and stores the first entry whose cn_name equals the localized
            // origin text, which may be null.
            val noneType = filterTypeList.firstOrNull {
                it.filterTypeName == StringUtils.getString(R.string.capa_video_transition_none)
            }
            filterTypeList.remove(noneType)
            setOriginFilterEntity(filterList.firstOrNull {
                it.cn_name == StringUtils.getString(R.string.capa_origin_pic)
            })
            // Sets index to -1, the same value getOriginFilterEntity gives its fallback result;
            // when no match was stored, the getter's fallback scan runs here instead.
            getOriginFilterEntity()?.index = -1
        }

        /**
         * 在列表末尾添加"发现更多"项
         */
        private fun addFindMoreFilter(filterList: MutableList<FilterEntity>) {
            // Builds an entry whose id, category and name all use the localized find-more text, so
            // the duplicate check below compares ids by that text.
            val findMoreFilter = FilterEntity()
            findMoreFilter.category_id = StringUtils.getString(R.string.capa_find_more)
            findMoreFilter.category_weight = 0
            findMoreFilter.source_type = 10
            findMoreFilter.cn_name = StringUtils.getString(R.string.capa_find_more)
            findMoreFilter.id = StringUtils.getString(R.string.capa_find_more)
            findMoreFilter.filter_url = ""
            // The check and the add run under one lock on the list, so two background loads of the
            // same list cannot both append the entry.
            synchronized(filterList) {
                if (filterList.none { it.id == findMoreFilter.id }) filterList.add(findMoreFilter)
            }
        }

        /**
         * 获取 美颜数据源RvEffectList
         */
        fun getBeautyEffectRvData(): MutableList<BeautifyEffectBean> {
            // Refills only when empty, for example after clearFilterData. It adds the same bean
            // objects, so both lists share them.
            if (beautyEffectRvData.isEmpty()) {
                val filterBeautyEffectList = getBeautyEffectList()
                val beautyEffectListIterator = filterBeautyEffectList.listIterator()
                while (beautyEffectListIterator.hasNext()) {
                    val beautyEffect = beautyEffectListIterator.next()
                    beautyEffectRvData.add(beautyEffect)
                }
            }
            return beautyEffectRvData
        }

        /**
         * 获取收藏列表
         */
        fun getCollectFilterList(): MutableList<String> {
            return collectFilterList
        }

        /**
         * 获取从滤镜库应用的滤镜
         */
        fun getCreateFilterData(): FilterEntity? {
            return createFilterData
        }

        /**
         * 获取默认滤镜
         */
        fun getDefaultFilterEntity(): FilterEntity? {
            // A stored entity takes precedence. Otherwise the filter whose id is saved in
            // preferences is looked up, falling back to the origin filter; the lookup result is
            // not stored, so each call scans again.
            if (defaultFilterEntity != null) {
                return defaultFilterEntity
            } else {
                val filterId = CapaPreferenceUtils.getString("capa_default_filter_id", "")
                var defaultFilter: FilterEntity? = null
                run lit@{
                    getFilterList().iterator().forEach {
                        if (it.id == filterId) {
                            defaultFilter = it
                            return@lit
                        }
                    }
                }
                return defaultFilter ?: getOriginFilterEntity()
            }
        }

        /**
         * 获取 美颜数据源AllEffectList
         */
        fun getBeautyEffectList(): MutableList<BeautifyEffectBean> {
            // A null result from FilterDataLoader leaves the list empty, so the next call tries to
            // load again.
            if (beautyEffectList.isEmpty()) {
                FilterDataLoader.loadBeautyEffects(CapaApplication.getApp())?.let {
                    beautyEffectList = it
                }
            }
            return beautyEffectList
        }

        /**
         * 获取滤镜列表
         * 同步结束后，列表为空时加载一次，并插入默认滤镜
         */
        fun getFilterList(): MutableList<FilterEntity> {
            // Before the sync flag is set, the list is returned as-is with no lazy work.
            if (onSyncFilterEnd) {
                if (filterList.isEmpty()) {
                    // The load runs in the background and this call does not wait, so the caller
                    // gets the list before the find-more entry and origin lookup are done.
                    loadFilterListAsync(filterList)
                }
                if (!insertFilterDataStatus) {
                    // Latches to true after the first successful insert, so the default filter is
                    // inserted at most once until clearFilterData resets the flag.
                    insertFilterDataStatus = insertDefaultFilter(filterList)
                }
                return filterList
            }
            return filterList
        }

        /**
         * 异步加载滤镜列表
         */
        private fun loadFilterListAsync(target: MutableList<FilterEntity>) {
            // Work runs on the background scheduler with an UNBOUND scope, so it is not tied to
            // any lifecycle. Results and errors are dropped by the empty callbacks.
            Observable.create<Unit> { emitter ->
                initOriginFilter(FilterCacheManager.getFilterTypeList(target), target)
                addFindMoreFilter(target)
                emitter.onNext(Unit)
                emitter.onComplete()
            }
                .subscribeOn(ThreadUtils.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe({ }, { }, { })
        }

        /**
         * 列表为空或只有一项时重新加载
         */
        fun loadFilterListIfNeeded() {
            // size <= 1 already covers an empty list. The reload runs when at most one item is
            // left, such as a lone find-more entry.
            if (getFilterList().isEmpty() || getFilterList().size <= 1) {
                loadFilterListAsync(getFilterList())
            }
        }

        fun subscribeFilterSync(
            context: Context? = null, scopeProvider: ScopeProvider? = null,
            onNext: (PagePlaceholder) -> Unit
        ) {
            // Returns without subscribing when both are null. Otherwise it uses the explicit
            // scopeProvider, then the context if it implements ScopeProvider, and UNBOUND last.
            if (context == null && scopeProvider == null) {
                return
            }
            (scopeProvider ?: (context as? ScopeProvider ?: ScopeProvider.UNBOUND)).apply {
                EventBus.observeType(PagePlaceholder::class.java).observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(this))
                    .subscribe({ onNext(it) }, { })
            }
        }

        fun subscribeFilterUpdate(
            scopeProvider: ScopeProvider,
            onNext: (FilterUpdate) -> Unit
        ): Disposable? {
            // Receives the FilterUpdate events that applyFilter posts, on the main thread. Errors
            // are dropped and the subscription ends with scopeProvider.
            return EventBus.observeType(FilterUpdate::class.java).observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe({ onNext(it) }, { })
        }

        fun removeFilter(filterEntity: FilterEntity): Boolean {
            val isSuccess = getFilterList().remove(filterEntity)
            // The cache is saved even when remove found nothing and the list is unchanged.
            FilterCacheManager.saveFilterList(FilterCacheManager.getFilterTypeList(getFilterList()), getFilterList(), true)
            return isSuccess
        }

        fun startFilterCountdown() {
            // Starts a timer only while the list is empty. A non-empty list leaves the sync flag
            // as it is, and each call made while the list is empty starts another timer.
            val isEmpty = getFilterList().isEmpty()
            if (isEmpty) {
                // Total time and tick interval are both FILTER_COUNTDOWN_TIME, 4000 ms, so the
                // finish listener sets the sync flag about four seconds later.
                val durationTimer = FilterCountDownTimer(FILTER_COUNTDOWN_TIME, FILTER_COUNTDOWN_TIME)
                durationTimer.setOnFinishListener { onSyncFilterEnd = true }
                durationTimer.start()
            }
        }

        fun loadFilterById(context: Context, filterId: String, loadSucceedCallback: (FilterEntity) -> Unit) {
            // Fetched on the io scheduler and delivered on the main thread. Errors are dropped, so
            // the callback runs only on success.
            ApiConfig.getFilterService().userCreatorFilter(filterId).subscribeOn(ThreadUtils.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(context as? ScopeProvider ?: ScopeProvider.UNBOUND))
                .subscribe({ filterEntity -> loadSucceedCallback(filterEntity) }, { })
        }

        /**
         * 是否已初始化ServerMap
         */
        fun getHasInitServerMap(): Boolean {
            return hasInitServerMap
        }

        /**
         * 是否已初始化
         */
        fun isOnSyncFilterEnd(): Boolean {
            return onSyncFilterEnd
        }

        /**
         * 获取滤镜库的列表
         */
        fun getLibFilterList(): MutableList<FilterEntity> {
            return libFilterList
        }

        /**
         * 获取原相滤镜
         */
        fun getOriginFilterEntity(): FilterEntity? {
            // The fallback scan result is not stored back, so every call without a stored origin
            // filter scans getFilterList again.
            if (originFilterEntity != null) {
                return originFilterEntity
            } else {
                var originFilter: FilterEntity? = null
                run lit@{
                    getFilterList().iterator().forEach {
                        if (it.cn_name == StringUtils.getString(R.string.capa_origin_pic)) {
                            originFilter = it
                            return@lit
                        }
                    }
                }
                originFilter?.index = -1
                return originFilter
            }
        }

        /**
         * 获取原相滤镜列表
         */
        fun getOriginFilterList(): MutableList<FilterEntity> {
            // Every call starts another async load on originFilterList; the find-more entry is
            // appended only once.
            loadFilterListAsync(originFilterList)
            return originFilterList
        }


        /**
         * 获取服务器滤镜缓存map
         */
        fun getServerFilterMap(): MutableMap<String, FilterEntity> {
            // The map is filled from a snapshot of the library list before the init flag is set.
            if (serverFilterMap.isEmpty()) {
                // Keyed by id, so a repeated id keeps the last library entry. An empty library
                // list leaves the map empty but still sets the flag, and the next call tries to
                // fill it again.
                getLibFilterList().toList().forEach { serverFilterMap[it.id] = it }
                setHasInitServerMap(true)
            }
            return serverFilterMap
        }


        /**
         * 是否有使用过的滤镜
         */
        fun hasDownloadedFilter(): Boolean {
            var hasDownloaded = false
            // Becomes true if any entry reports isUsed. return@forEach only continues the scan, so
            // the whole list is visited.
            getFilterList().iterator().forEach {
                if (it.isUsed()) {
                    hasDownloaded = true
                    return@forEach
                }
            }
            return hasDownloaded
        }
    }
}
