/*
 * Wraps another RecyclerView adapter and appends one extra footer row after its items. Item
 * counts, view types and binding are routed by position: positions below the wrapped count go to
 * the wrapped adapter, and the position equal to it is the footer. Lifecycle callbacks and data
 * observers are forwarded to the wrapped adapter too. The public foot methods act on the most
 * recently created footer view and do nothing until one has been created.
 */
package app.widget.loading.empty

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.lorvodex.widgets.recyclerviewwidget.LoadMoreRecycleView

class LoadMoreAdapter<T : RecyclerView.Adapter<RecyclerView.ViewHolder>> constructor(
    context: Context,
    adapter: T,
    recycleView: LoadMoreRecycleView
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mWrapperAdapter = adapter

    private val TAG = "LoadMoreAdapter"

    // View type of the footer, shown one position past the wrapped adapter's items
    private val ITEM_FOOT = 9527

    /**
     * Null until onCreateViewHolder first builds a footer, then replaced by each new footer view.
     */
    private var mFootView: FootView? = null

    private val recycleView: LoadMoreRecycleView = recycleView

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        mWrapperAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        mWrapperAdapter.onViewRecycled(holder)
    }

    /**
     * The observer is also registered on the wrapped adapter, so its change notifications reach
     * the RecyclerView directly; its positions still match because the footer comes last. A
     * failure there is printed instead of thrown.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        try {
            mWrapperAdapter.registerAdapterDataObserver(observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        mWrapperAdapter.unregisterAdapterDataObserver(observer)
    }

    fun showFootMessage(text: String, drawableRes: Int) {
        if (mFootView != null) {
            mFootView?.showMessage(EmptyViewConfig(text, drawableRes))
        }
    }

    fun setEndDesc(endDesc: String) {
        if (mFootView != null) mFootView?.setEndDesc(endDesc)
    }

    fun getAdapter(): T {
        return mWrapperAdapter
    }

    fun getRecycleView(): LoadMoreRecycleView {
        return this.recycleView
    }

    fun resetFoot() {
        if (mFootView != null) mFootView?.reset()
    }

    /**
     * Before any footer exists, the left side of the comparison is null.
     */
    fun isLoadingFoot(): Boolean {
        return mFootView?.getFootViewType() == FootTypes.loadingType()
    }

    fun isEndFoot(): Boolean {
        return mFootView?.getFootViewType() == FootTypes.endType()
    }

    fun setLoadMoreEnabled(enable: Boolean) {
        if (mFootView != null) mFootView?.setDefaultLoadMore(enable)
    }

    fun setFootType(type: String) {
        if (mFootView != null) mFootView?.updateFootType(type)
    }

    /**
     * One extra row for the footer: 10 wrapped items give 11 rows with the footer at position 10,
     * and an empty wrapped adapter still shows the footer at position 0.
     */
    override fun getItemCount(): Int {
        return mWrapperAdapter.itemCount + 1
    }

    /**
     * Only the position just past the wrapped items is the footer; every other position keeps the
     * wrapped adapter's own view type.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == mWrapperAdapter.itemCount){
            return ITEM_FOOT
        }
        return mWrapperAdapter.getItemViewType(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mWrapperAdapter.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Wrapped positions are delegated. The footer is bound only when the holder really is a
     * FootViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < mWrapperAdapter.itemCount) {
            mWrapperAdapter.onBindViewHolder(holder, position)
        }
        if (position == mWrapperAdapter.itemCount && holder is FootViewHolder) {

            // In a staggered grid the footer gets full-span layout params, so it stretches across
            // every column instead of sitting in one lane.
            if (recycleView.getLayoutManager() is StaggeredGridLayoutManager) {
                val lp = (recycleView.getLayoutManager() as StaggeredGridLayoutManager).generateDefaultLayoutParams() as StaggeredGridLayoutManager.LayoutParams
                lp.setFullSpan(true)
                holder.itemView.layoutParams = lp
            }
            holder.bind()
        }
    }

    /**
     * Mirrors the two-argument bind, with the payloads passed through to the wrapped adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (position < mWrapperAdapter.itemCount) {
            mWrapperAdapter.onBindViewHolder(holder, position, payloads)
        }
        if (position == mWrapperAdapter.itemCount && holder is FootViewHolder) {

            if (recycleView.getLayoutManager() is StaggeredGridLayoutManager) {
                val lp = (recycleView.getLayoutManager() as StaggeredGridLayoutManager).generateDefaultLayoutParams() as StaggeredGridLayoutManager.LayoutParams
                lp.setFullSpan(true)
                holder.itemView.layoutParams = lp
            }
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == ITEM_FOOT) {
            // A fresh footer view is built for each footer holder, and mFootView is pointed at it,
            // so the foot methods act on this latest one.
            mFootView = FootView(parent.context, FootTypes.defaultType())
            holder = FootViewHolder(mFootView!!)
        } else {
            holder = mWrapperAdapter.onCreateViewHolder(parent, viewType)
        }
        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mWrapperAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Forwarded without calling super, so the wrapped adapter alone decides the result.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return mWrapperAdapter.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        mWrapperAdapter.onViewAttachedToWindow(holder)
    }
}
