/*
 * Wraps the recommended-words section: it shows or hides the whole view and attaches an adapter to
 * its vertical list.
 */
package app.search.trending.recommend

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.search.R
import com.telnono.search.trending.recommend.TrendingRecommendView

/**
 * The recommended words' section: hidden until words arrive.
 */
class TrendingRecommendPresenter(view: TrendingRecommendView) : ViewWrapper<TrendingRecommendView>(view) {

    fun setLoadingVisible(visible: Boolean) {
        // GONE removes the section from layout rather than leaving a blank gap.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showAdapter(adapter: MultiTypeAdapter) {
        val list = view.findViewById<RecyclerView>(R.id.recommendList)
        // A new layout manager is set on every call, together with the adapter.
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
    }
}
