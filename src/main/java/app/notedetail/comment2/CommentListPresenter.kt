/*
 * Wraps a CommentListView for the controller. It installs a LinearLayoutManager when constructed
 * and exposes the recycler view, empty view and mirror keyboard. It turns scroll-state changes and
 * load-more triggers into Observables. It also runs impression tracking through at most one live
 * ImpressionHelper at a time.
 */
package app.notedetail.comment2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnono.notedetail.comment.list.CommentListView
import com.telnono.notedetail.widget.CommentMirrorKeyboard
import app.core.controller.ViewWrapper
import com.lorvodex.widgets.recyclerviewwidget.EmptyView
import fresco.extensions.loadMore
import io.reactivex.Observable
import kotlinx.android.synthetic.main.comment_list_layout.view.*
import com.drakeet.multitype.MultiTypeAdapter
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges
import impression.visibility.ImpressionHelper
import notedetail.recyclerview.checkViewVisible

class CommentListPresenter(view: CommentListView) : ViewWrapper<CommentListView>(view) {
    /**
     * Setting the LinearLayoutManager here is what lets the visible-position getters cast
     * successfully, unless another manager is set later.
     */
    init {
        view.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
        }
    }

    fun bindAdapter(adapter: MultiTypeAdapter) {
        view.recyclerView.adapter = adapter
    }

    fun observeLoadMore(loadFinish: () -> Boolean): Observable<Unit> {
        return view.recyclerView.loadMore(loadFinish = loadFinish)
    }

    fun getMirrorKeyboard(): CommentMirrorKeyboard {
        return view.mirrorComment
    }

    fun getCommentText(): String {
        return getMirrorKeyboard().textContent
    }

    fun getEmptyView(): EmptyView {
        return view.viewEmpty
    }

    fun getRecyclerView(): RecyclerView {
        return view.recyclerView
    }

    fun scrollEvents(): Observable<Int> {
        return view.recyclerView.scrollStateChanges()
    }

    fun getLastVisiblePosition(): Int {
        // Returns -1 when the layout manager is not a LinearLayoutManager, and also when no item
        // is laid out, because RecyclerView.NO_POSITION is -1.
        return (view.recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
    }

    fun getFirstVisiblePosition(): Int {
        return (view.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
    }

    /**
     * Stays null until the first start, so calling stopImpressionTracking before that does
     * nothing.
     */
    private var impressionHelper: ImpressionHelper<Any>? = null

    fun startImpressionTracking(
        distinct: (position: Int, view: View) -> Any,
        impressionCallback: (position: Int, view: View) -> Unit
    ) {
        // Stopping first keeps a repeated start from leaving the previous helper running alongside
        // the new one.
        stopImpressionTracking()
        // Visibility is checked every 200 ms. distinct maps a position and view to a key, which
        // the helper can use to tell repeated sightings apart.
        impressionHelper = ImpressionHelper<Any>(getRecyclerView())
            .setIntervalMillis(200)
            // an item counts as seen only when it is fully visible
            .setVisibilityCheck { _, view -> view.checkViewVisible(1.0f) }
            .setDistinct(distinct)
            .setCallback(impressionCallback)
        impressionHelper?.start()
    }

    fun stopImpressionTracking() {
        impressionHelper?.stop()
    }
}
