/*
 * Wraps a video feed view, turning its list into a pager that snaps to one item at a time, and
 * exposes event streams and commands to a caller. The init block sets up the layout manager and
 * snapping and moves the top buttons below the status bar. SlideHelper receives the same
 * PagerSnapHelper that init attaches. Callers subscribe to the click, slide, state, scroll and
 * paging streams, drive scrolling and the panel state, and start impression tracking before they
 * stop it.
 */
package app.notedetail.di

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.controller.ViewWrapper
import fresco.extensions.LoadState
import fresco.extensions.pagingWithUp
import app.core.ui.widget.panel.PlayerPanel
import app.time.StatusBarUtils
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks
import app.notedetail.di.recycler.SlideHelper
import impression.visibility.ImpressionHelper
import impression.visibility.checkViewVisible
import com.telnono.notedetail.VideoFeedView
import com.lorvodex.top.widget.PreOnBindViewLinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.drakeet.multitype.MultiTypeAdapter
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges

class VideoFeedPresenter(view: VideoFeedView) : ViewWrapper<VideoFeedView>(view) {

    /**
     * One instance serves two roles: init attaches it to the list, and SlideHelper gets the same
     * object, so both rely on one snapping behaviour.
     */
    private val snapHelper = PagerSnapHelper()

    private val slideHelper = SlideHelper(view.videoFeedList, snapHelper)

    /**
     * Stays null until startImpressionTracking runs, so stopImpressionTracking does nothing before
     * that.
     */
    private var impressionHelper: ImpressionHelper<Any>? = null

    init {
        view.videoFeedList.let { layout ->
            val mgr = PreOnBindViewLinearLayoutManager(view.context).apply {
                setExtraLayoutSpace(100)
                isItemPrefetchEnabled = false
            }
            layout.layoutManager = mgr
            layout.setHasFixedSize(true)
            snapHelper.attachToRecyclerView(layout)
            // A cache size of 0 sends off-screen item views straight to the recycled pool instead
            // of keeping them in the view cache.
            layout.setItemViewCacheSize(0)
        }

        // Keep the top buttons 8dp below the status bar
        (view.backBtn.layoutParams as? FrameLayout.LayoutParams)?.apply {
            // The as? cast skips this if the button is not in a FrameLayout; for example, at
            // density 2.0, 8dp gives 16px, and a 48px status bar makes the margin 64px.
            topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt() + StatusBarUtils.getStatusBarHeight()
        }
        (view.rightBtn.layoutParams as? FrameLayout.LayoutParams)?.apply {
            topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt() + StatusBarUtils.getStatusBarHeight()
        }
    }


    fun viewContext(): Context = view.context

    fun slideEvents() = slideHelper.slideEvents()

    fun backClicks() = view.backBtn.throttleClicks()

    fun rightClicks() = view.rightBtn.throttleClicks()

    fun stateEvents() = view.stateChanges()

    /**
     * Emissions of LoadState.OTHERS are dropped, so subscribers only see the other load states.
     */
    fun loadMoreHorizontal(loadFinish: () -> Boolean) = view.videoFeedList.pagingWithUp(3,
            loadFinish).filter { it != LoadState.OTHERS }

    fun scrollEvents() = view.videoFeedList.scrollStateChanges()

    /**
     * Each position query returns -1 if the layout manager is not a LinearLayoutManager.
     */
    fun firstVisiblePosition() = (view.videoFeedList.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
    fun firstCompletelyVisiblePosition() = (view.videoFeedList.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
    fun lastVisiblePosition() = (view.videoFeedList.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1

    /**
     * Also true when the content fits and the list cannot scroll at all.
     */
    fun isScrollAtEnd() = !view.videoFeedList.canScrollVertically(1)

    fun scrollToPosition(position: Int) {
        // Posting queues the scroll on the view's message queue instead of running it immediately.
        view.videoFeedList.post {
            view.videoFeedList.scrollToPosition(position)
        }
    }

    fun isFeedActive() = view.isActive()

    fun setFeedEnabled(isEnable: Boolean) {
        view.isEnabled = isEnable
    }

    fun setFeedAdapter(adapter: MultiTypeAdapter) {
        view.videoFeedList.adapter = adapter
    }

    fun setDrawerOpen(isOpen: Boolean) {
        if (isOpen) {
            view.setPanelState(PlayerPanel.PanelState.Drawer)
        } else {
            view.setPanelState(PlayerPanel.PanelState.Content)
        }
    }

    fun setRightButtonVisible(isFromProfile: Boolean) {
        view.rightBtn.showIf(isFromProfile)
    }

    fun scrollToNext() {
        // If no item is completely visible, the position is -1, so next is 0 and the list scrolls
        // to the first item; with no adapter the count is 0 and nothing happens.
        val next = firstCompletelyVisiblePosition() + 1
        if (next >= 0 && next < (view.videoFeedList.adapter?.itemCount ?: 0)) {
            view.videoFeedList.smoothScrollToPosition(next)
        }
    }

    fun scrollToPrevious() {
        // From position 0 or -1, pre becomes negative and the bounds check skips the scroll.
        val pre = firstCompletelyVisiblePosition() - 1
        if (pre >= 0 && pre < (view.videoFeedList.adapter?.itemCount ?: 0)) {
            view.videoFeedList.smoothScrollToPosition(pre)
        }
    }

    fun startImpressionTracking(distinct: (position: Int, view: View) -> Any, impressionCallback: (position: Int, view: View) -> Unit) {
        // The helper checks at 1000ms intervals and uses checkViewVisible(1F) as its visibility
        // test. It passes the caller's distinct and callback functions through.
        impressionHelper = ImpressionHelper<Any>(view.videoFeedList)
                .setIntervalMillis(1000L)
                .setDistinct(distinct)
                .setVisibilityCheck { _, view -> view.checkViewVisible(1F) }
                .setCallback(impressionCallback)
        impressionHelper?.start()
    }

    fun stopImpressionTracking() = impressionHelper?.stop()

}
