/*
 * Turns the visible item positions of a RecyclerView with a StaggeredGridLayoutManager into video
 * cache requests and hands them to VideoCacheManager. Scroll-state events, page loads and explicit
 * re-requests all end in cacheIntRange, which builds one request per position through
 * generateCacheRequest and enqueues the batch. The last range handed to cacheIntRange is kept so
 * cacheRangeAgain can queue it again.
 */
package app.cache

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.video.uri.PlayerLog
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider

/**
 * 触发视频缓存的条件：停止滑动
 */
class RecycleViewVideoCacheHelper(
    private val recyclerView: RecyclerView,
    private val includePartiallyVisibleItem: Boolean,
    private val generateCacheRequest: (Int) -> CacheRequest?
) {
    // 待缓存的区间
    private var pendingCacheIntRange: IntRange = IntRange.EMPTY

    private fun findFirstVisiblePosition(manager: StaggeredGridLayoutManager, includePartiallyVisibleItem: Boolean = this.includePartiallyVisibleItem): Int {
        val minFirstVisibleItemPosition = if (includePartiallyVisibleItem) {
            manager.findFirstVisibleItemPositions(null).min()
        } else {
            manager.findFirstCompletelyVisibleItemPositions(null).min()
        }
        val maxFirstVisibleItemPosition = if (includePartiallyVisibleItem) {
            manager.findFirstVisibleItemPositions(null).max()
        } else {
            manager.findFirstCompletelyVisibleItemPositions(null).max()
        }
        // Each span reports its own first position, and a span with nothing visible gives a
        // negative value. So if the smallest is negative, the largest is used instead: spans [-1,
        // 4] give 4, and spans [3, 4] give 3.
        val visibleItemPosition = minFirstVisibleItemPosition?.let { if (it < 0) maxFirstVisibleItemPosition else it }
        return visibleItemPosition ?: -1
    }

    private fun findLastVisiblePosition(manager: StaggeredGridLayoutManager, includePartiallyVisibleItem: Boolean = this.includePartiallyVisibleItem): Int {
        val lastVisibleItemPosition = if (includePartiallyVisibleItem) {
            manager.findLastVisibleItemPositions(null).max()
        } else {
            manager.findLastCompletelyVisibleItemPositions(null).max()
        }
        // A null max (no spans) becomes -1, the same marker cacheIntRange skips.
        return lastVisibleItemPosition ?: -1
    }

    private fun handleScrollIdle(newState: Int) {
        // Scroll events arrive for every state change, but caching runs only once the list
        // settles.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            // 滑动监听器，只有停止滑动时才触发检测
            return
        }
        val manager = (recyclerView.layoutManager as? StaggeredGridLayoutManager) ?: return
        val firstPosition = findFirstVisiblePosition(manager, includePartiallyVisibleItem)
        val lastPosition = findLastVisiblePosition(manager, includePartiallyVisibleItem)
        // If nothing is visible, both ends are -1, and the loop skips that position.
        cacheIntRange(IntRange(firstPosition, lastPosition), false)
    }

    private fun cacheIntRange(
        intRange: IntRange,
        reverse: Boolean = true // 是否反向
    ) {
        // A range such as 5..-1, where the last position is not found, stops here before anything
        // is enqueued.
        if (intRange.isEmpty()) {
            return
        }
        val cacheRequestList = ArrayList<CacheRequest>(10)
        // Reverse walks from last to first; every call shown passes false, so requests follow
        // ascending position.
        val cacheIntProgression = if (reverse) intRange.reversed() else intRange
        for (position in cacheIntProgression) {
            // -1 表示没有找到可见项
            if (position != -1) {
                val generatedCacheRequest = generateCacheRequest(position)
                if (generatedCacheRequest != null) {
                    cacheRequestList.add(generatedCacheRequest)
                }
            }
        }
        // The range is recorded even when no request was generated, so cacheRangeAgain retries the
        // same positions.
        pendingCacheIntRange = intRange

        VideoCacheManager.enqueue(cacheRequestList)
    }

    fun observeScrollStateChanges() {
        // Each call adds another subscription; the unbound scope ties it to no lifecycle, and
        // errors go to PlayerLog.
        recyclerView.scrollStateChanges()
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe({
                handleScrollIdle(it)
            }, PlayerLog::logError)
    }

    fun cacheNextPageData() {
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            PlayerLog.logAssert(logTag = "RedVideo_lru", logStr = "[RecycleViewVideoCacheHelper].cacheNextPageData 翻页时，但此时页面还在Scrolling中，则不加载")
            return
        }
        // Positions are read in a posted runnable on the view's queue rather than immediately.
        recyclerView.post {
            // Unlike handleScrollIdle, this cast throws if the layout manager is not staggered.
            val manager = recyclerView.layoutManager as StaggeredGridLayoutManager
            cacheIntRange(IntRange(findFirstVisiblePosition(manager, includePartiallyVisibleItem), findLastVisiblePosition(manager, includePartiallyVisibleItem)), false)
        }
    }

    fun cacheFirstPageData() {
        recyclerView.post {
            val manager = recyclerView.layoutManager as StaggeredGridLayoutManager
            // The range starts at 0 whatever is first visible; with no visible item it becomes
            // 0..-1 and nothing is queued.
            cacheIntRange(IntRange(0, findLastVisiblePosition(manager, includePartiallyVisibleItem)), false)
        }
    }

    fun cacheRangeAgain() {
        cacheIntRange(pendingCacheIntRange, false)
    }

    fun cancelCaching() {
        VideoCacheManager.cancel()
    }

    fun clearCache() {
        VideoCacheManager.cancel()
    }

}
