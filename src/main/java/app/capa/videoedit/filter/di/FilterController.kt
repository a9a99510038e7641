/*
 * Drives the filter panel. onAttach wires the list, listens to FilterManager and starts the first
 * page request, and every later change goes through applyFilter or the cancel button, both of
 * which end in render. The list is drawn only from FilterManager's resource events, never straight
 * from the request, and the chosen filter lives on the edited video rather than in the controller.
 * keptFilter holds the filter that cancel returns to, and it changes only on attach and on save.
 */
package app.capa.videoedit.filter.di

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.HostActivity
import app.capa.filter.adapter.FilterManager
import app.capa.launcher.CapaNavigator
import app.capa.videoedit.FilterEditor
import app.capa.videoedit.editor.CollectFilterGuide
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.player.toFilterModel
import app.caption.model.FilterSwipeEvent
import app.caption.model.FilterTipEvent
import app.core.controller.Controller
import app.util.thread.ThreadUtils
import capa.filter.bean.FilterEntity
import capa.state.api.ApiConfig
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.avfoundation.entity.FilterModel
import com.lorvodex.android.avfoundation.entity.FilterType
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.filter.view.CapaFilterLibActivity
import com.lorvodex.capa.lib.newcapa.session.CapaFilterBean
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import xy.utils.device.StringUtils

/**
 * The video editor's filter panel: lists the filter library's filters through [FilterManager] (the
 * collected ones first, then one taken from the library, then the rest) and a "find more" cell that
 * opens the filter library; a tap puts the filter on the video (its [EditableVideo.filter], rendered by
 * [filterEditor]), as does a filter used in the library; a long press on a collected filter offers to
 * uncollect it ([CollectFilterGuide]'s popup); save keeps it, cancel puts the video's earlier filter back.
 */
class FilterController : Controller<FilterPresenter, FilterController, FilterRouter>() {
    lateinit var activity: HostActivity
    lateinit var editableVideo: EditableVideo
    lateinit var showFilterTips: BehaviorSubject<FilterTipEvent>
    lateinit var swipeFilter: PublishSubject<FilterSwipeEvent>
    lateinit var videoPlayer: StickerPresenter
    lateinit var filterEditor: FilterEditor
    @JvmField var parentName: String? = null

    private val adapter = MultiTypeAdapter()
    private var keptFilter: CapaFilterBean? = null
    /**
     * The popup helper is built on the first long press, by which time activity has been injected.
     */
    private val collectGuide by lazy { CollectFilterGuide(activity) }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val panel = presenter.getEditBeautifyLayout()
        // The selected id goes in as a function, so the binder can read the video's current filter
        // whenever it binds, not the value it had at attach time.
        adapter.register(FilterEntity::class.java, FilterItemBinder({ editableVideo.filter?.filterId }, ::onFilterClicked, ::onFilterLongClicked))
        panel.findViewById<RecyclerView>(R.id.filterListView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@FilterController.adapter
        }
        // keptFilter is taken before the FilterManager subscriptions, which can change the video's
        // filter, so cancel restores the filter the video had when the panel opened.
        keptFilter = editableVideo.filter
        FilterManager.onResourceChangeObservable.observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(this)
            .subscribe { showFilters(it.filters) }
        FilterManager.onUseFilterObservable.observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(this)
            .subscribe { applyFilter(it) }
        // loadFilters only hands page 1 to FilterManager.initFilters; the cells appear when
        // onResourceChangeObservable reaches showFilters.
        loadFilters()
        panel.findViewById<View>(R.id.filterSaveBtn).setOnClickListener {
            keptFilter = editableVideo.filter
            panel.visibility = View.GONE
        }
        // If keptFilter is null, the video goes back to having no filter and render draws the
        // plain picture.
        panel.findViewById<View>(R.id.filterCancelBtn).setOnClickListener {
            editableVideo.filter = keptFilter
            render()
            panel.visibility = View.GONE
        }
    }

    private fun loadFilters() {
        // Requests one page of PAGE_SIZE (20) filters of FILTER_TYPE (1) for the video_edit
        // source. On error nothing happens, and the list stays as FilterManager last sent it.
        ApiConfig.getFilterService().getFilterList(FILTER_TYPE, SOURCE, 1, PAGE_SIZE)
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(this)
            .subscribe({ page ->
                FilterManager.initFilters(page.filters.toMutableList())
            }, { })
    }

    private fun showFilters(filters: List<FilterEntity>) {
        // The find-more cell always comes last, so an empty list still shows that cell on its own.
        adapter.items = filters + findMoreFilter()
        adapter.notifyDataSetChanged()
    }

    /** The last cell, as the filter list ends everywhere: it opens the filter library. */
    private fun findMoreFilter() = FilterEntity().apply {
        category_id = StringUtils.getString(R.string.capa_find_more)
        // source_type FIND_MORE_SOURCE (10) is what onFilterClicked checks to recognise this cell;
        // its names and id are the find-more string.
        source_type = FIND_MORE_SOURCE
        cn_name = StringUtils.getString(R.string.capa_find_more)
        id = StringUtils.getString(R.string.capa_find_more)
    }

    private fun onFilterClicked(filter: FilterEntity) {
        if (filter.source_type == FIND_MORE_SOURCE) {
            // Opens the library for filter type 1 with request code 1001. A filter used there
            // arrives through onUseFilterObservable and goes through applyFilter, just like a tap.
            CapaNavigator.openFilterLib(activity, Bundle().apply { putInt(CapaFilterLibActivity.KEY_FILTER_TYPE, FILTER_TYPE) }, REQUEST_FILTER_LIB)
        } else {
            applyFilter(filter)
        }
    }

    private fun onFilterLongClicked(cell: View, filter: FilterEntity): Boolean {
        // This is an identity check: only the very object in FilterManager's collection snapshot
        // counts. A long press on any other cell returns false and is left unhandled.
        if (FilterManager.getFilterCollectionListSnapshot().none { it === filter }) return false
        // The popup gets the video's current filter id and the cell's position among the adapter's
        // items, which is -1 if indexOf does not find it.
        collectGuide.showCollectFilterPopup(cell, filter, editableVideo.filter?.filterId,
            CollectFilterGuide.Companion.FilterType2(CollectFilterGuide.filterTypeVideo), adapter.items.indexOf(filter))
        return true
    }

    private fun applyFilter(filter: FilterEntity) {
        // A new bean is made each time instead of updating the current one, so keptFilter still
        // refers to the earlier bean and cancel can put it back.
        editableVideo.filter = CapaFilterBean().apply { updateData(filter) }
        render()
    }

    /** The video's filter on the player; without one, the plain picture (no file, no strength). */
    private fun render() {
        // toFilterModel is called on the possibly null filter and may give null; the fallback
        // ensures setFilter always gets a model. notifyDataSetChanged then redraws the cells so
        // the selected mark follows the video's filter.
        filterEditor.setFilter(editableVideo.filter.toFilterModel() ?: FilterModel(FilterType.FILTER_TYPE_XHS, "", 0f))
        adapter.notifyDataSetChanged()
    }

    private companion object {
        /**
         * FILTER_TYPE is sent both to the list request and to the filter library screen, and
         * FIND_MORE_SOURCE is the source_type that onFilterClicked reads as the find-more cell.
         */
        const val FILTER_TYPE = 1
        const val SOURCE = "video_edit"
        const val PAGE_SIZE = 20
        const val FIND_MORE_SOURCE = 10
        const val REQUEST_FILTER_LIB = 1001
    }
}
