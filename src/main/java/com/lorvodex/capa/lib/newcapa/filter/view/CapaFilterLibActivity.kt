package com.lorvodex.capa.lib.newcapa.filter.view

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capa.filter.adapter.FilterManager
import app.capa.videoedit.editor.CollectFilterGuide
import app.capa.videoedit.editor.CollectFilterPresenter
import app.capa.videotemplate.toolbar.CapaBaseActivity
import app.util.thread.ThreadUtils
import capa.filter.bean.FilterEntity
import capa.filter.helper.STFilterHelper
import capa.state.api.ApiConfig
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.R
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.toast.ToastUtils

/**
 * The filter library: the server's filters of one type (extra [KEY_FILTER_TYPE], 1 by default), a page at
 * a time as the list reaches its end. A card's collect mark collects or uncollects the filter on the
 * server; a collected filter joins the edit's collected filters ([CollectFilterGuide.collectFilter], the
 * collection group of [FilterManager], which the filter panel lists first). A card's use button takes
 * the filter's detail from the server, applies it to the edit (posting a [app.capa.filter.state.FilterUpdate],
 * and as [FilterManager]'s temporary filter, used now) and the screen closes with RESULT_OK.
 */
class CapaFilterLibActivity : CapaBaseActivity() {

    /** How the filter list changed. */
    enum class UpdateType { ADD, UPDATE, REMOVE }

    /** Where the change came from. */
    enum class UpdateSource { FILTER_LIB_USE, COLLECT }

    private val adapter = MultiTypeAdapter()
    private val filters = mutableListOf<FilterEntity>()
    private val collectPresenter = CollectFilterPresenter()
    private val collectGuide by lazy { CollectFilterGuide(this) }
    private var page = 0
    private var hasMore = true
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.capa_activity_filter_lib)
        adapter.register(FilterEntity::class.java, FilterLibItemBinder(::useFilter, ::switchCollect))
        findViewById<RecyclerView>(R.id.filterLibList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CapaFilterLibActivity.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!recyclerView.canScrollVertically(1)) loadNextPage()
                }
            })
        }
        loadNextPage()
    }

    private fun loadNextPage() {
        if (loading || !hasMore) return
        loading = true
        ApiConfig.getFilterService().getFilterList(intent.getIntExtra(KEY_FILTER_TYPE, 1), SOURCE, page + 1, PAGE_SIZE)
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(this)
            .subscribe({ result ->
                loading = false
                page++
                hasMore = result.has_more
                filters.addAll(result.filters)
                STFilterHelper.getLibFilterList().addAll(result.filters)
                adapter.items = filters.toList()
                adapter.notifyDataSetChanged()
            }, {
                loading = false
                ToastUtils.showNormalCenterRes(R.string.capa_filter_retry)
            })
    }

    private fun useFilter(filter: FilterEntity) {
        STFilterHelper.loadFilterById(this, filter.id) { detail ->
            STFilterHelper.applyFilter(detail)
            FilterManager.addFilter(detail, FilterManager.GroupType.TEMP, useNow = true)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun switchCollect(filter: FilterEntity) {
        if (filter.isCollected) {
            collectPresenter.cancelCollect(filter.id) { done ->
                if (!done) {
                    ToastUtils.showNormalCenterRes(R.string.capa_cancel_collect_fail)
                    return@cancelCollect
                }
                filter.isCollected = false
                collectGuide.unCollectFilter(filter)
                FilterManager.removeFilter(filter, FilterManager.GroupType.COLLECTION)
                adapter.notifyItemChanged(filters.indexOf(filter))
            }
        } else {
            collectPresenter.collect(filter.id) { done ->
                if (!done) {
                    ToastUtils.showNormalCenterRes(R.string.capa_collect_fail)
                    return@collect
                }
                collectGuide.collectFilter(filter)
                FilterManager.addFilter(filter, FilterManager.GroupType.COLLECTION)
                ToastUtils.showNormalCenterRes(R.string.capa_filter_collect_successed)
                adapter.notifyItemChanged(filters.indexOf(filter))
            }
        }
    }

    companion object {
        /** The filter type listed (the path's type of GET filter_list). */
        const val KEY_FILTER_TYPE = "filter_type"
        private const val SOURCE = "filter_lib"
        private const val PAGE_SIZE = 20
    }
}
