/*
 * Collects and uncollects filters in the editor and shows the floating tips around that.
 * Collecting downloads the filter file first. Once filter sync has ended, the entity is tagged
 * with the collect category, added to the helper lists, and an ADD FilterUpdate is posted on the
 * EventBus. Uncollecting removes the entity and posts a REMOVE update that says which filter to
 * select next. showCollectFilterPopup stores the pressed filter and the current selection in
 * fields that the popup's click callback reads only when tapped, so a later call changes what an
 * earlier popup acts on.
 */
package app.capa.videoedit.editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import app.capa.filter.adapter.FilterManager
import app.capa.filter.adapter.FilterManager.GroupType
import app.capa.filter.state.FilterUpdate
import app.resource.cache.DownloadTask
import app.tip.ClickCallback
import app.tip.TipFloatLayer
import app.tip.FloatLayer
import capa.filter.bean.FilterEntity
import capa.filter.bean.FilterTypeBean
import capa.filter.helper.STFilterHelper
import capa.filter.util.FilterCacheManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.filter.view.CapaFilterLibActivity.UpdateSource
import com.lorvodex.capa.lib.newcapa.filter.view.CapaFilterLibActivity.UpdateType
import ui.toast.ToastUtils
import xy.utils.device.DisplayUtils
import xy.utils.device.StringUtils
import xy.utils.eventbus.EventBus
import xy.utils.ext.ViewUtils

class CollectFilterGuide(val context: Context) {
    /**
     * Guide tip built by showCollectGuide, kept so that dismissGuideTip and showCollectFilterPopup
     * can close it later.
     */
    private var collectFilterGuideTip: FloatLayer<View>? = null
    private var currentFilterEntity: FilterEntity? = null
    private var targetView: View? = null
    private var currentPosition: Int = 0
    /**
     * Id of the filter shown in the latest popup; cancelCollect reads it at click time, not when
     * the popup was built.
     */
    private var filterId = ""
    private var requestingFilterId = ""

    /**
     * The popup and the guide use different tag keys when their TipFloatLayer builders are
     * created.
     */
    private val tagKey: String = "capa_collect_filter"
    private val tagCollectGuideKey: String = "C"

    private var mCurrentSelectFilterId: String? = ""
    private var currentFilterType: Int = filterTypeEdit

    private val DEFAULT_SHOWDURATION = 5

    companion object {
        const val filterTypeEdit: Int = 1
        const val filterTypePicture: Int = 2
        const val filterTypeVideo: Int = 3

        class FilterType2(val filterType: Int)
    }

    private val collectFilterPresenter: CollectFilterPresenter by lazy {
        CollectFilterPresenter()
    }

    /**
     * Starts a download of filter_url with the entity's md5; the view, entity and callback are
     * handed to VideoDownloadCallback, which decides when the callback runs.
     */
    private fun downloadFilter(
        context: Context,
        filterEntity: FilterEntity,
        dragView: View,
        callback: () -> Unit
    ) {
        DownloadTask(context, filterEntity.filter_url, filterEntity.md5).download(
            VideoDownloadCallback(
                dragView, filterEntity, callback
            ))
    }

    /**
     * The FilterUpdate index is looked up only after the entity has been added to the recent,
     * collected and lib lists.
     */
    fun collectFilter(filterEntity: FilterEntity) {
        filterEntity.category_id = StringUtils.getString(R.string.capa_collect)
        filterEntity.isCollected = true
        STFilterHelper.addToRecentFilters(filterEntity)
        STFilterHelper.getCollectFilterList().add(filterEntity.id)
        STFilterHelper.getLibFilterList().add(filterEntity)
        EventBus.post(
            FilterUpdate(
                STFilterHelper.indexOfFilterId(filterEntity.id), UpdateType.ADD, updateSource = UpdateSource.COLLECT
            )
        )
    }

    fun onCollectClick(
        filterEntity: FilterEntity, view: View
    ) {
        ViewUtils.checkNetwork(view)
        downloadFilter(context, filterEntity, view) {
            // Until filter sync has ended the callback does nothing, so the filter is downloaded
            // but not collected.
            if (!STFilterHelper.isOnSyncFilterEnd()) return@downloadFilter
            collectFilter(filterEntity)
        }
    }

    fun dismissGuideTip() {
        collectFilterGuideTip?.destroy()
    }

    /**
     * Applies collected state in two places: FilterManager moves the entity from the TEMP group to
     * COLLECTION, and STFilterHelper moves its own matching entry to the front, saves the list to
     * cache and posts ADD. If STFilterHelper has no entry with this id, no update is posted.
     */
    fun refreshCollectedFilter(filterEntity: FilterEntity) {
        // refresh edit filter first
        if (FilterManager.findFilterById(filterEntity.id) != null) {
            FilterManager.removeFilter(filterEntity, GroupType.TEMP)
            filterEntity.category_id = StringUtils.getString(R.string.capa_collect)
            filterEntity.isCollected = true
            // Weight 102 is the same weight ensureCollectFilterType gives the collect type it
            // inserts.
            filterEntity.category_weight = 102
            FilterManager.addFilter(filterEntity, GroupType.COLLECTION)
        }

        STFilterHelper.findFilterById(filterEntity.id)?.let {
            it.category_id = StringUtils.getString(R.string.capa_collect)
            it.isCollected = true
            STFilterHelper.getFilterList().remove(it)
            it.category_weight = 102
            // Removing before inserting at 0 keeps the entry in the list once, at the front.
            STFilterHelper.getFilterList().add(0, it)
            FilterCacheManager.saveFilterList(
                FilterCacheManager.getFilterTypeList(STFilterHelper.getFilterList()),
                STFilterHelper.getFilterList(),
                true
            )
            EventBus.post(
                FilterUpdate(
                    STFilterHelper.indexOfFilterId(filterEntity.id),
                    UpdateType.ADD,
                    updateSource = UpdateSource.COLLECT
                )
            )
        }
    }

    fun unCollectFilter(
        filterEntity: FilterEntity,
        selectNextFilter: Boolean = false,
        oldSelectFilterId: String = ""
    ) {
        // The id leaves the collected list at once; until the filter sync has ended the filter
        // list is left as it is and no update is posted.
        STFilterHelper.getCollectFilterList().remove(filterEntity.id)
        if (!STFilterHelper.isOnSyncFilterEnd()) return
        // The index is read before removeFilter so that it names the slot the filter held.
        val index = STFilterHelper.indexOfFilterId(filterEntity.id)
        STFilterHelper.removeFilter(filterEntity)
        var defaultFilterId = ""
        val collectionType =
            STFilterHelper.getFilterList().firstOrNull { it.category_id == StringUtils.getString(R.string.capa_collect) }
        // with no collected filter left, fall back to the "none" filter
        if (collectionType == null) {
            STFilterHelper.getFilterList()
                .firstOrNull { it.category_id == StringUtils.getString(R.string.capa_video_transition_none) }
                ?.let {
                    defaultFilterId = it.id ?: ""
                }
        }
        // If no collected filter is left and a none filter exists, selectNextFilter is forced to
        // false and the none filter's id replaces oldSelectFilterId. Otherwise the caller's values
        // pass through. Example: removing the last collected filter when the none filter has id
        // "n1" posts selectNextFilter=false and oldSelectFilterId="n1".
        EventBus.post(
            FilterUpdate(
                index,
                UpdateType.REMOVE,
                selectNextFilter = if (defaultFilterId.isEmpty()) selectNextFilter else false,
                oldSelectFilterId = if (defaultFilterId.isEmpty()) oldSelectFilterId else defaultFilterId,
                updateSource = UpdateSource.COLLECT
            )
        )
    }

    /**
     * Builds a guide tip on the target view and shows it for DEFAULT_SHOWDURATION; tapping it
     * closes it as a user close. The new tip replaces the stored one.
     */
    fun showCollectGuide(targetView: View) {
        collectFilterGuideTip = TipFloatLayer.Builder(targetView, tagCollectGuideKey)
            .setAnchor(6).setDefaultAnimation()
            .setBackgroundColor(Color.WHITE).setOutsideTouchable(true).setAnimateDismiss()
            .setForever().setContentLayoutRes(R.layout.capa_filter_collect_guide_layout)
            .setCornerRadius(DisplayUtils.dp2px(14f).toFloat())
            .setOffsetY(-DisplayUtils.getDimensionPixelSize(context, com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_38))
            .setClickCallback(object : ClickCallback{
                override fun onClick() {
                    collectFilterGuideTip?.closeByUser()
                }
            })
            .build()
        collectFilterGuideTip?.let {
            it.showWithDuration(
                targetView,
                DEFAULT_SHOWDURATION
            )
        }
    }

    /**
     * Records the pressed filter, selection, position and type, then shows a popup whose tap
     * cancels the collection. Opening it also closes the guide tip.
     */
    @SuppressLint("Range")
    fun showCollectFilterPopup(
        targetView: View,
        filterEntity: FilterEntity,
        currentSelectFilterId: String?,
        filterType: FilterType2,
        postion: Int
    ) {
        filterId = filterEntity.id
        currentFilterEntity = filterEntity
        this.targetView = targetView
        this.mCurrentSelectFilterId = currentSelectFilterId
        this.currentPosition = postion
        this.currentFilterType = filterType.filterType
        val collectFilterTip = TipFloatLayer.Builder(targetView, tagKey)
            .setAnchor(8).setDefaultAnimation()
            .setBackgroundColor(Color.WHITE).setOutsideTouchable(true).setAnimateDismiss()
            .setContentLayoutRes(R.layout.capa_filter_collect_layout)
            .setCornerRadius(DisplayUtils.dp2px(14f).toFloat())
            .setOffsetY(-DisplayUtils.getDimensionPixelSize(context, com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_38))
            .setForever().
            setClickCallbackAndClose(object : ClickCallback{
                override fun onClick() {
                    // These are read at tap time, so they hold whatever the latest
                    // showCollectFilterPopup call stored.
                    val clickedEntity = currentFilterEntity
                    val clickedSelectId = mCurrentSelectFilterId
                    // If cancelCollect reports false, only a failure toast is shown. If it reports
                    // true, unCollectFilter runs with selectNextFilter true only when the removed
                    // filter is the selected one, and then the filter leaves FilterManager's
                    // COLLECTION group.
                    collectFilterPresenter.cancelCollect(filterId) { cancel ->
                        if (!cancel){
                            ToastUtils.showNormalCenterRes(R.string.capa_cancel_collect_fail)
                        }else{
                            clickedEntity?.let { filterEntity ->
                                unCollectFilter(filterEntity, clickedSelectId == filterEntity.id, clickedSelectId ?: "")
                                FilterManager.removeFilter(
                                    filterEntity,
                                    GroupType.COLLECTION
                                )
                            }
                        }
                    }
                }
            },true)
            .build()
        collectFilterTip?.let { it.showWithDuration(targetView, DEFAULT_SHOWDURATION) }
        // Opening the popup closes the guide tip if one is held.
        collectFilterGuideTip?.closeByUser()
    }

    /**
     * Keeps the collect type in step with STFilterHelper.hasDownloadedFilter. When it returns true
     * and no collect type is present, one with weight 102 is inserted at index 0. When it returns
     * false, only the first collect type found is removed.
     */
    fun ensureCollectFilterType(filterTypeList: MutableList<FilterTypeBean>) {
        val isDownloadedCollectFilter = STFilterHelper.hasDownloadedFilter()
        if (isDownloadedCollectFilter) {
            val collectionType =
                filterTypeList.firstOrNull { it.filterTypeName == StringUtils.getString(R.string.capa_collect) }
            if (collectionType == null) {
                filterTypeList.add(
                    0, FilterTypeBean(
                        StringUtils.getString(R.string.capa_collect),
                        102
                    )
                )
            }
        } else {
            val collectionBean =
                filterTypeList.firstOrNull { it.filterTypeName == StringUtils.getString(R.string.capa_collect) }
            collectionBean?.let {
                filterTypeList.remove(it)
            }
        }
    }
}
