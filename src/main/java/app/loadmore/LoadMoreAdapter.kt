/*
 * Binds the footer row of a MultiType list that shows a Lottie loading animation. onBindViewHolder
 * reads the item's loading flag and either plays and shows the animation or cancels and hides it.
 * Recycling also cancels it. Every access to the animation view goes through the holder's view
 * cache, which fills on first use.
 */
package app.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.recyclerview.inject.BaseViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.capa.lib.R
import com.drakeet.multitype.ItemViewBinder
import xy.utils.ext.ViewUtils

class LoadMoreAdapter : ItemViewBinder<LoadMoreItem, LoadMoreAdapter.LoadMoreViewHolder>() {

    override fun onBindViewHolder(holder: LoadMoreViewHolder, item: LoadMoreItem) {
        if (item.isLoading()) {
            startLoadingAnimation(holder)
            showLoadingView(holder)
        } else {
            stopLoadingAnimation(holder)
            hideLoadingView(holder)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LoadMoreViewHolder {
        val view = inflater.inflate(R.layout.capa_load_more_item_layout, parent, false)
        return LoadMoreViewHolder(view)
    }

    /**
     * Stops a still-running animation when the holder is recycled, before it is bound to another
     * item.
     */
    override fun onViewRecycled(holder: LoadMoreViewHolder) {
        stopLoadingAnimation(holder)
    }

    inner class LoadMoreViewHolder(itemView: View) : BaseViewHolder(itemView) {

        init {
            //适配瀑布流布局，使loading占据整行
            val layoutParams = itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }

        /**
         * Maps a view id to the view found for it; the map is created lazily on the first lookup.
         */
        private var viewCache: HashMap<Int, View?>? = null

        fun clearCachedViews() {
            viewCache?.clear()
        }

        fun findCachedView(viewId: Int): View? {
            if (viewCache == null) {
                viewCache = HashMap()
            }

            var view = viewCache!![viewId]

            // A cached null counts as a miss, so a failed lookup is searched again on the next
            // call.
            if (view == null) {
                // Without a container view, nothing is searched and nothing is cached.
                val container = containerView ?: return null
                view = container.findViewById(viewId)
                viewCache!![viewId] = view
            }

            return view
        }
    }

    private fun showLoadingView(holder: LoadMoreViewHolder) {
        val loadingView: View = holder.findCachedView(R.id.mLoadingLV) as LottieAnimationView
        ViewUtils.show(loadingView)
    }

    private fun hideLoadingView(holder: LoadMoreViewHolder) {
        val loadingView: View = holder.findCachedView(R.id.mLoadingLV) as LottieAnimationView
        ViewUtils.hide(loadingView)
    }

    /**
     * Each helper looks up the same mLoadingLV view, so only the first call per holder searches
     * the layout.
     */
    private fun startLoadingAnimation(holder: LoadMoreViewHolder) {
        val lottieAnimationView: LottieAnimationView =
            holder.findCachedView(R.id.mLoadingLV) as LottieAnimationView
        lottieAnimationView.playAnimation()
    }

    private fun stopLoadingAnimation(holder: LoadMoreViewHolder) {
        val lottieAnimationView: LottieAnimationView =
            holder.findCachedView(R.id.mLoadingLV) as LottieAnimationView
        lottieAnimationView.cancelAnimation()
    }
}
