/*
 * Configures and drives the collection card's views: the horizontal item list, the title texts and
 * visible-item impression tracking. onLoad sets up layout and spacing. The controller then
 * attaches the adapter with bindAdapter, fills the texts with showCollectionInfo and starts
 * trackImpressions. The impression helper is the only state held, and stopImpressions ends it.
 */
package knowledge.collection.builder

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeCollection
import com.lorvodex.top.knowledge.item.collection.KnowledgeCollectionView
import app.core.controller.ViewWrapper
import app.knowledge.widget.SpaceItemDecoration2
import impression.visibility.ImpressionHelper
import impression.visibility.checkViewVisible
import com.drakeet.multitype.MultiTypeAdapter

class KnowledgeCollectionPresenter(view: KnowledgeCollectionView) : ViewWrapper<KnowledgeCollectionView>(view) {

    private var impressionHelper: ImpressionHelper<Any>? = null

    override fun onLoad() {
        super.onLoad()
        (view.findCachedViewById(R.id.knowledgeCollectionList) as RecyclerView).let { list ->
            list.isNestedScrollingEnabled = false
            // Items scroll horizontally in adapter order.
            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
            // 11dp is converted with system metrics, for example 22px at density 2.0, and toInt
            // truncates fractional pixels.
            val space =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    11f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            list.addItemDecoration(SpaceItemDecoration2(space))
        }
    }

    fun bindAdapter(adapter: MultiTypeAdapter) {
        (view.findCachedViewById(R.id.knowledgeCollectionList) as RecyclerView).adapter = adapter
    }

    fun showCollectionInfo(item: KnowledgeCollection) {
        (view.findCachedViewById(R.id.knowledgeCollectionTitle) as TextView).text = item.title
        (view.findCachedViewById(R.id.knowledgeCollectionSubTitle) as TextView).text = item.subTitle
    }

    fun trackImpressions(
        distinct: (Int, View) -> Any,
        impressionCallback: (Int, View) -> Unit
    ) {
        // Stops any earlier helper first, so a repeated call does not leave the old helper running
        // on the same list.
        stopImpressions()
        // Checks every 200 ms and counts an item only when its view is fully visible (ratio 1f),
        // deduplicated by the controller's key.
        impressionHelper = ImpressionHelper<Any>(view.findCachedViewById(R.id.knowledgeCollectionList) as RecyclerView)
            .setIntervalMillis(200L)
            .setVisibilityCheck { _, itemView -> itemView.checkViewVisible(1f) }
            .setDistinct(distinct)
            .setCallback(impressionCallback)
        impressionHelper?.start()
    }

    fun stopImpressions() {
        impressionHelper?.stop()
    }

    fun getViewContext(): Context {
        return view.context
    }
}
