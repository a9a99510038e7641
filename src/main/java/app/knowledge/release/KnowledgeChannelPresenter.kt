/*
 * Scrolls a chosen list item to the top of the wrapped list and tracks item impressions. When the
 * target is below the screen, scrollToPosition smooth-scrolls to reveal it and marks it pending.
 * The listener added in onLoad then retries once scrolling is idle, so the on-screen branch aligns
 * the item's top.
 */
package app.knowledge.release

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import impression.visibility.ImpressionHelper
import impression.visibility.checkViewVisible
import com.drakeet.multitype.MultiTypeAdapter

class KnowledgeChannelPresenter(view: KnowledgeChannelView) : ViewWrapper<KnowledgeChannelView>(view) {

    /**
     * 是否需要滚动。
     */
    private var shouldScroll = false

    /**
     * 需要滚动的位置。
     */
    private var targetScrollToPosition = -1

    /**
     * 印象埋点
     */
    private var impressionHelper: ImpressionHelper<Any>? = null

    /**
     * 列表滚动监听器。
     */
    private val scrollToPositionScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            // Acts only once scrolling settles. The flag is cleared before retrying, and if the
            // item is still past the screen, the else branch sets it again.
            if (shouldScroll && targetScrollToPosition >= 0) {
                shouldScroll = false
                scrollToPosition(targetScrollToPosition)
            }
        }
    }

    override fun onLoad() {
        super.onLoad()
        view.addOnScrollListener(scrollToPositionScrollListener)
    }

    fun setAdapter(adapter: MultiTypeAdapter) {
        view.setAdapter(adapter)
    }

    /**
     * 取消曝光事件
     */
    fun cancelImpressionTracking() {
        impressionHelper?.stop()
    }

    /**
     * Stops any previous helper first, so only one polls the list; items are checked every 200 ms.
     */
    fun trackImpressions(distinct: (Int, View) -> Any, impressionCallback: (index: Int, view: View) -> Unit) {
        cancelImpressionTracking()
        impressionHelper =
            ImpressionHelper<Any>(view)
                .setIntervalMillis(200)
                .setVisibilityCheck { _, view -> view.checkViewVisible(1f) }
                .setDistinct(distinct)
                .setCallback(impressionCallback)
        impressionHelper?.start()
    }

    fun postScrollToPosition(position: Int) {
        // Runs through the view's message queue, after work already queued there, such as a
        // pending layout.
        view.post {
            scrollToPosition(position)
        }
    }

    fun scrollToPosition(position: Int) {
        val manager = view.layoutManager as? LinearLayoutManager ?: return
        //显示的第一个Item
        val firstVisibleItem = manager.findFirstVisibleItemPosition()
        //显示的最后一个Item
        val lastVisibleItem = manager.findLastVisibleItemPosition()
        when {
            // Example: with items 5 to 12 visible, position 2 scrolls up until item 2 shows.
            position < firstVisibleItem -> {
                view.smoothScrollToPosition(position)

            }
            position <= lastVisibleItem -> {
                //当要置顶的项已经在屏幕上显示时
                val holder = view.findViewHolderForAdapterPosition(position)
                // Example: position 8 scrolls by its own top offset so it sits at the list top.
                // Nothing happens if the holder is null.
                holder?.itemView?.let { view ->
                    view.post {
                        val top = view.top
                        this.view.smoothScrollBy(0, top)
                    }
                }
            }
            else -> { // 当要置顶的项在当前显示项的后面
                // Example: position 20 stops once it appears at the bottom, so it is recorded for
                // the listener's second pass.
                view.smoothScrollToPosition(position)
                targetScrollToPosition = position
                shouldScroll = true
            }
        }

    }

    /**
     * 获得上下文。
     *
     * @return 上下文。
     */
    fun getContext(): Context {
        return view.context
    }
}
