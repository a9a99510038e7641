/*
 * Wraps a KnowledgeTrendView and owns its list setup, title, guide, click stream and impression
 * tracking. onLoad configures the list once with a vertical linear layout, no nested scrolling and
 * 16dp top and bottom spacing. The controller later attaches its adapter through setListAdapter.
 * At most one ImpressionHelper is live at a time: trackImpressions stops the previous one before
 * starting a new helper. stopImpressions is also called on detach.
 */
package app.knowledge.trend.detail

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import app.core.controller.ViewWrapper
import app.knowledge.widget.SpaceItemDecoration2
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeTrend
import com.lorvodex.top.knowledge.item.trend.KnowledgeTrendView
import impression.visibility.ImpressionHelper
import impression.visibility.checkViewVisible
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class TrendDetailPresenter(view: KnowledgeTrendView) : ViewWrapper<KnowledgeTrendView>(view) {

    /**
     * Null until trackImpressions first runs.
     */
    private var impressionHelper: ImpressionHelper<Any>? = null

    override fun onLoad() {
        super.onLoad()
        val recyclerView = view.findViewById<RecyclerView>(R.id.knowledgeTrendList)
        // This keeps the list out of nested scrolling with any enclosing scroller.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        // 16dp becomes pixels through the system display metrics, and toInt truncates; at density
        // 2.625 that gives 42.
        val headerPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            Resources.getSystem().displayMetrics
        ).toInt()
        recyclerView.addItemDecoration(SpaceItemDecoration2(headerPx, isBottom = true, isTop = true))
    }

    fun setListAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.knowledgeTrendList).adapter = adapter
    }

    fun bindItem(item: KnowledgeTrend) {
        view.findViewById<TextView>(R.id.knowledgeTrendTitle).text = item.title
        setGuideVisible(item.showGuide)
    }

    /**
     * These are clicks on the whole root view, throttled, and the controller treats them as the
     * more entry.
     */
    fun getMoreClicks(): Observable<Unit> = view.throttleClicks()

    fun setGuideVisible(showIf: Boolean) {
        view.showGuide(showIf)
    }

    fun getHostContext(): Context = view.context

    fun trackImpressions(distinct: (Int, View) -> Any, impressionCallback: (Int, View) -> Unit) {
        // Stopping first prevents two helpers from reporting the same children.
        stopImpressions()
        val helper = ImpressionHelper<Any>(view.findViewById<RecyclerView>(R.id.knowledgeTrendList))
            .setIntervalMillis(200)
            // only fully visible children count as an impression
            .setVisibilityCheck { _, child -> child.checkViewVisible(1f) }
            .setDistinct(distinct)
            .setCallback(impressionCallback)
        impressionHelper = helper
        helper.start()
    }

    fun stopImpressions() {
        // Does nothing before the first trackImpressions. The stopped helper stays referenced
        // until it is replaced.
        impressionHelper?.stop()
    }
}
