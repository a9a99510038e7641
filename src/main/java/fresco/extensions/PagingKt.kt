/*
 * Turns RecyclerView scroll events into LoadState values for endless lists. paging,
 * pagingHorizontal and pagingWithUp gate events on loadFinish and the touch slop. They then count
 * the items beyond the visible edge from the layout manager and classify that count. loadMore and
 * loadMoreHorizontal filter those states and map the survivors to Unit ticks. scrollItemToTop
 * separately smooth-scrolls a laid-out item to the list's top edge.
 */
package fresco.extensions

import android.graphics.Rect
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import io.reactivex.Observable

/**
 * Read from ViewConfiguration on every access, in pixels; the scroll filters compare per-event
 * deltas against it.
 */
val RecyclerView.touchSlop: Int
    get() = ViewConfiguration.get(context).scaledTouchSlop

fun RecyclerView.loadMore(remainCount: Int = 6, loadFinish: () -> Boolean): Observable<Unit> {
    return paging(remainCount, loadFinish).filter(PagingOrEndFilter).map(ToUnitMapper)
}

fun RecyclerView.loadMoreHorizontal(remainCount: Int = 6, loadFinish: () -> Boolean): Observable<Unit> {
    // pagingHorizontal never yields END, so only PAGING ticks get through here; UP and OTHERS are
    // dropped.
    return pagingHorizontal(remainCount, loadFinish).filter(HorizontalPagingOrEndFilter).map(HorizontalToUnitMapper)
}

fun RecyclerView.paging(remainCount: Int = 6, loadFinish: () -> Boolean): Observable<LoadState> {
    // loadFinish is polled on every scroll event before any layout work, and only a positive dy
    // beyond the slop counts, so upward scrolls never trigger.
    return scrollEvents().filter { loadFinish() }
            .filter { it.dy > touchSlop }
            .map {
                var remainingItemCount = 0
                // StaggeredGridLayoutManager is not a LinearLayoutManager, so at most one branch
                // runs; with any other manager the count stays 0.
                if (layoutManager is StaggeredGridLayoutManager) {
                    val mLayoutManager = layoutManager as StaggeredGridLayoutManager
                    //找到最底部的
                    val lastVisibleItemPositions = IntArray(mLayoutManager.spanCount)
                    mLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions)
                    //创建一个索引值来给出最新项。
                    val lastVisibleItemPos = lastVisibleItemPositions.max()
                    remainingItemCount = mLayoutManager.itemCount - lastVisibleItemPos
                }
                if (layoutManager is LinearLayoutManager) {
                    val layoutManager = layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    remainingItemCount = layoutManager.itemCount - lastVisibleItemPosition
                }
                when {
                    // With 20 items, last visible 18 gives 2, minus 1 is 1, so END. Last visible
                    // 19 gives 0, so PAGING, and 13 gives 6, also PAGING with the default 6. Last
                    // visible 12 gives 7, so OTHERS. A count of 0 from another manager becomes -1,
                    // so PAGING.
                    remainingItemCount - 1 == 1 -> LoadState.END
                    remainingItemCount - 1 <= remainCount -> LoadState.PAGING
                    else -> LoadState.OTHERS
                }
            }

}

fun RecyclerView.pagingHorizontal(remainCount: Int = 6, loadFinish: () -> Boolean): Observable<LoadState> {
    // The slop test runs first and uses the absolute dx, so both directions pass before loadFinish
    // is polled.
    return scrollEvents()
            .filter { Math.abs(it.dx) > touchSlop }
            .filter { loadFinish() }
            .map {
                // A negative dx scrolls toward the start, where the distance is measured from the
                // first item instead of the last.
                val down = it.dx < 0
                var remainingCount = 0
                when (layoutManager) {
                    is StaggeredGridLayoutManager -> {
                        val mLayoutManager = layoutManager as StaggeredGridLayoutManager
                        if (down) {
                            val lastVisibleItemPositions = IntArray(mLayoutManager.spanCount)
                            mLayoutManager.findFirstVisibleItemPositions(lastVisibleItemPositions)
                            val lastVisibleItemPos = lastVisibleItemPositions.min()
                            remainingCount = lastVisibleItemPos
                        } else {
                            val lastVisibleItemPositions = IntArray(mLayoutManager.spanCount)
                            mLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions)
                            //创建一个索引值来给出最新项。
                            val lastVisibleItemPos = lastVisibleItemPositions.max()
                            remainingCount = mLayoutManager.itemCount - lastVisibleItemPos
                        }

                    }
                    is LinearLayoutManager -> {
                        val layoutManager = layoutManager as LinearLayoutManager
                        if (down) {
                            remainingCount = layoutManager.findFirstVisibleItemPosition()
                        } else {
                            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                            remainingCount = layoutManager.itemCount - lastVisibleItemPosition
                        }
                    }
                }
                when {
                    // With remainCount 6, a positive dx with 30 items and last visible 26 gives 4,
                    // so PAGING. A negative dx with first visible 5 gives UP, while first visible
                    // 9 gives OTHERS. Other managers leave 0, which is always PAGING or UP.
                    remainingCount <= remainCount && !down -> LoadState.PAGING
                    remainingCount <= remainCount && down -> LoadState.UP
                    else -> LoadState.OTHERS
                }
            }

}

fun RecyclerView.pagingWithUp(remainCount: Int = 6, loadFinish: () -> Boolean): Observable<LoadState> {
    return scrollEvents()
            .filter { loadFinish() }.filter { Math.abs(it.dy) > touchSlop }
            .map {
                var firstVisibleItemPosition = -1
                var remainingItemCount = 0
                if (layoutManager is StaggeredGridLayoutManager) {
                    val mLayoutManager = layoutManager as StaggeredGridLayoutManager
                    //找到最底部的
                    val lastVisibleItemPositions = IntArray(mLayoutManager.spanCount)
                    mLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions)
                    //创建一个索引值来给出最新项。
                    val lastVisibleItemPos = lastVisibleItemPositions.max()!!
                    remainingItemCount = mLayoutManager.itemCount - lastVisibleItemPos
                    // Passing null lets the manager allocate one slot per span; only the first
                    // span's entry is used, or -1 when the array is empty.
                    firstVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPositions(null).firstOrNull()
                            ?: -1
                }
                if (layoutManager is LinearLayoutManager) {
                    val layoutManager = layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    remainingItemCount = layoutManager.itemCount - lastVisibleItemPosition
                    firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                }

                when {
                    // Unlike paging, no 1 is subtracted, so END means the last item itself is
                    // visible. Order matters: with 10 items and last visible 9, END wins even when
                    // the top is also near.
                    remainingItemCount == 1 -> LoadState.END
                    remainingItemCount <= remainCount -> LoadState.PAGING
                    firstVisibleItemPosition <= remainCount -> LoadState.UP
                    else -> LoadState.OTHERS
                }
            }
}

/**
 * 可指定偏移量，移动列表项到顶部
 * */
fun RecyclerView.scrollItemToTop(position: Int, offset: Int = 0) {
    // Null when the position has no laid-out view holder; then nothing scrolls.
    val viewHolder = findViewHolderForLayoutPosition(position) ?: return
    val rect = Rect()
    viewHolder.itemView.getGlobalVisibleRect(rect)
    val itemTop = rect.top
    getGlobalVisibleRect(rect)
    val listTop = rect.top
    if (itemTop == listTop) {
        return
    }
    // Item top 500, list top 200, offset 0 scrolls by 300 so the item meets the top; a positive
    // offset scrolls further.
    smoothScrollBy(0, itemTop - listTop + offset)
}
