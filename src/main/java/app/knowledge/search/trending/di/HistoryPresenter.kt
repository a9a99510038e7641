/*
 * Drives the search-history part of the trending search view. updateHistory shows a compact
 * two-line list and ties the view's visibility to the list being non-empty, while showHistoryList
 * shows four lines without that check. Both turn off "view more" before binding the data. The two
 * click streams let a controller react to the delete icon and to taps on words.
 */
package app.knowledge.search.trending.di

import android.widget.ImageView
import app.core.controller.ViewWrapper
import xy.utils.ext.ViewUtils
import xy.utils.ext.throttleClicks
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.search.bean.KnowledgeSearchHistoryBean
import com.lorvodex.top.knowledge.search.trending.KnowledgeSearchTrendingView
import io.reactivex.Observable

/**
 * 搜索历史界面View
 */
class HistoryPresenter(view: KnowledgeSearchTrendingView) : ViewWrapper<KnowledgeSearchTrendingView>(view) {

    /**
     * 更新历史记录
     */
    fun updateHistory(histories: List<KnowledgeSearchHistoryBean>) {
        ViewUtils.showIf(view, histories.isNotEmpty()) {
            view.apply {
                setHistoryLineCount(2)
                setShowViewMore(false)
                bindHistories(histories)
            }
        }
    }

    /**
     * 监听删除点击
     */
    fun deleteClicks(): Observable<Unit> {
        // The cast assumes the historyDelete view is an ImageView; throttling drops rapid repeat
        // taps.
        return (view.findCachedViewById(R.id.historyDelete) as ImageView).throttleClicks()
    }

    /**
     * 展示历史搜索记录，显示4行
     */
    fun showHistoryList(histories: List<KnowledgeSearchHistoryBean>) {
        view.apply {
            // An empty list is still bound here, and visibility is left unchanged.
            setHistoryLineCount(4)
            setShowViewMore(false)
            bindHistories(histories)
        }
    }

    /**
     * The clicked history word's index, or -1 for the entry that opens the whole list.
     */
    fun historyWordClicks(): Observable<Int> {
        return view.historyWordClicks()
    }
}
