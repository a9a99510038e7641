/*
 * Binds one KnowledgeTrend to a list of notes and sends user clicks to the trend's detail page,
 * logging clicks and impressions along the way. onAttach must run first: it registers the note
 * binder and hands the adapter to the presenter. Only after that can onUpdate store the trend,
 * fill the list and restart impression tracking. Note clicks and the presenter's throttled view
 * clicks both read the stored trend when they fire, so they always act on the latest bound data.
 * onDetach stops the impression helper the presenter holds.
 */
package app.knowledge.trend.detail

import android.os.Bundle
import com.drakeet.multitype.MultiTypeAdapter
import app.entities2.NoteItem
import app.knowledge.release.GuideHidePayload
import app.knowledge.tracking.KnowledgeTracker
import app.knowledge.trend.detail.binder.ItemBinder
import app.recyclerview.inject.BaseLifecycleHolder
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.knowledge.bean.KnowledgeTrend
import com.lorvodex.top.router.pages.KnowledgeDetailPage
import com.lorvodex.top.router.pages.toBundle
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class TrendDetailController :
    BaseLifecycleHolder<TrendDetailPresenter, TrendDetailController, TrendDetailRouter, KnowledgeTrend>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    private val itemBinder = ItemBinder()
    /**
     * Null until the first onUpdate, and the click handlers give an empty id and title in that
     * case. It is replaced on every onUpdate, including hide-guide updates.
     */
    private var trend: KnowledgeTrend? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // This must happen before onUpdate assigns items, or the adapter has no binder for
        // NoteItem rows.
        adapter.register(NoteItem::class.java, itemBinder)
        presenter.setListAdapter(adapter)

        itemBinder.itemClicksEvent().subscribeObservableWithCrashAndProvider(this) { event ->
            val targetId = trend?.id?.toString().orEmpty()
            val page = KnowledgeDetailPage(
                "TREND",
                targetId,
                sourceName = "知识首页"
            )
            Routers.build(page.url).with(page.toBundle()).open(presenter.getHostContext())
            KnowledgeTracker.trackClick(trend?.title.orEmpty(), event.second.title)
        }

        presenter.getMoreClicks().subscribeObservableWithCrashAndProvider(this) {
            val targetId = trend?.id?.toString().orEmpty()
            val page = KnowledgeDetailPage("TREND", targetId, sourceName = "知识首页")
            Routers.build(page.url).with(page.toBundle()).open(presenter.getHostContext())
            KnowledgeTracker.trackClick(trend?.title.orEmpty(), "查看更多")
        }
    }

    override fun onUpdate(data: KnowledgeTrend, payloads: Any?) {
        this.trend = data
        // A partial update only hides the guide and returns early. The list, its items and
        // impression tracking stay as they were.
        if (payloads is GuideHidePayload) {
            presenter.setGuideVisible(false)
            return
        }
        presenter.bindItem(data)
        adapter.items = data.items
        adapter.notifyDataSetChanged()
        // Runs on every full update, and the presenter stops the previous helper before starting a
        // new one.
        setupImpressions()
    }

    override fun onDetach() {
        super.onDetach()
        presenter.stopImpressions()
    }

    private fun setupImpressions() {
        presenter.trackImpressions(
            distinct = { index, _ ->
                (adapter.items.getOrNull(index) as? NoteItem)?.id ?: ""
            },
            impressionCallback = { index, _ ->
                (adapter.items.getOrNull(index) as? NoteItem)?.let { note ->
                    KnowledgeTracker.trackImpression(trend?.title.orEmpty(), note.title)
                }
            }
        )
        // This is logged once per full update, not when the view becomes visible.
        KnowledgeTracker.trackImpression(trend?.title.orEmpty(), "查看更多")
    }
}
