package com.lorvodex.widgets.recyclerviewwidget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.loading.empty.LoadMoreFooter
import app.widget.loading.empty.OnRetryListener

/**
 * The list that a load-more adapter wraps, adding its footer row after the items. It keeps the
 * load state its pages set (loading, done, at the end) and asks its listener for more when a scroll
 * shows the last item, unless a page is loading or the list is at its end.
 */
open class LoadMoreRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var loadState: LoadMoreFooter.LoadMoreState = LoadMoreFooter.LoadMoreState.HIDE
        private set

    private var onLastItemVisibleListener: OnRetryListener? = null

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
                val count = adapter?.itemCount ?: 0
                if (count > 0 && last == count - 1 && loadState == LoadMoreFooter.LoadMoreState.HIDE) {
                    onLastItemVisibleListener?.onRetry()
                }
            }
        })
    }

    fun setOnLastItemVisibleListener(listener: OnRetryListener?) {
        onLastItemVisibleListener = listener
    }

    fun showLoading() {
        loadState = LoadMoreFooter.LoadMoreState.LOADING
    }

    fun hideLoading() {
        loadState = LoadMoreFooter.LoadMoreState.HIDE
    }

    fun showEnd() {
        loadState = LoadMoreFooter.LoadMoreState.END
    }
}
