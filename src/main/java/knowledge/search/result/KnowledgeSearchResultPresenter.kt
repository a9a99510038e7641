/*
 * Sets up and controls a search result screen built around one RecyclerView. onLoad makes the list
 * a four-column grid in which footer items fill the whole row. The other methods toggle the list
 * against an empty view, attach the adapter, scroll, and expose a load-more stream. One impression
 * helper at a time is held, and starting a new one stops the old one first.
 */
package knowledge.search.result

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import fresco.extensions.loadMore
import xy.utils.ext.showIf
import app.feed.di.cache.FooterItem
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.search.result.KnowledgeSearchResultView
import impression.visibility.ImpressionHelper
import impression.visibility.checkViewVisible
import app.knowledge.widget.SpaceItemDecoration2
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.Observable

class KnowledgeSearchResultPresenter(view: KnowledgeSearchResultView) : ViewWrapper<KnowledgeSearchResultView>(view) {

    /**
     * Null until startImpressionTracking runs; kept so that a restart or reset can stop the
     * running helper.
     */
    private var impressionHelper: ImpressionHelper<Any>? = null

    fun startImpressionTracking(
        distinct: (Int, View) -> Any,
        impressionCallback: (Int, View) -> Unit
    ) {
        // Stops any earlier helper so two helpers never watch the same list at once.
        resetImpressionTracking()
        impressionHelper = ImpressionHelper<Any>(view.findViewById<RecyclerView>(R.id.resultList))
            .setIntervalMillis(200)
            .setVisibilityCheck { _, view -> view.checkViewVisible(1.0f) }
            .setDistinct(distinct)
            .setCallback(impressionCallback)
        impressionHelper?.start()
    }

    /**
     * Toggles the empty view and the list in opposite directions, so one is shown when the other
     * is hidden.
     */
    fun showEmptyState(isShow: Boolean) {
        val empty = view.findViewById<RelativeLayout>(R.id.resultEmptyView)
        empty.showIf(isShow)

        val result = view.findViewById<RecyclerView>(R.id.resultList)
        result.showIf(!isShow)
    }


    fun createLoadFinishObserver(loadFinish: () -> Boolean): Observable<Unit> {
        val recyclerView = view.findViewById<RecyclerView>(R.id.resultList)
        return recyclerView.loadMore(8, loadFinish)
    }

    fun setAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.resultList).adapter = adapter
    }

    fun scrollToPosition(position: Int) {
        view.findViewById<RecyclerView>(R.id.resultList).scrollToPosition(position)
    }

    /**
     * Leaves the field set; with no helper started yet, the safe call does nothing.
     */
    fun resetImpressionTracking() {
        impressionHelper?.stop()
    }

    fun getVisibilityChanges() = view.visibilityChangeSubject

    override fun onLoad() {
        super.onLoad()
        view.findViewById<RecyclerView>(R.id.resultList).apply {
            val grid = GridLayoutManager(this.context, 4)
            grid.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                // Footer items take the whole row; every other item takes one of the 4 columns.
                override fun getSpanSize(position: Int): Int {
                    // Falls back to one column when the adapter is not a MultiTypeAdapter or the
                    // position is past the end; for example, position 10 of 10 items gives 1.
                    return if ((view.findViewById<RecyclerView>(R.id.resultList).adapter as? MultiTypeAdapter)?.items?.getOrNull(position) is FooterItem) {
                        4
                    } else {
                        1
                    }
                }
            })
            this.layoutManager = grid
            // Turns dp into pixels: 8 dp at density 2.0 gives 16 px, with toInt cutting off any
            // fraction.
            addItemDecoration(SpaceItemDecoration2((SPACE_DP * this.context.resources.displayMetrics.density).toInt()))
            // With no animator, item changes appear without animation.
            itemAnimator = null
        }
    }

    companion object {
        /** The gap between found pages, in dp. */
        private const val SPACE_DP = 8
    }
}
