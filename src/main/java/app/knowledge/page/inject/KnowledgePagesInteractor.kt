/*
 * Drives a block that lists knowledge pages. onAttach registers the item binder for collection
 * items, hands the adapter to the presenter and opens a page's detail screen on each item click.
 * onUpdate keeps the latest block for click tracking and swaps in its items. It then redraws the
 * title and the whole list, unless the update only hides a guide.
 */
package app.knowledge.page.inject

import android.os.Bundle
import app.core.feature.knowledge.item.collection.binder.ItemBinder
import app.knowledge.release.GuideHidePayload
import app.knowledge.tracking.KnowledgeTracker
import app.recyclerview.inject.BaseLifecycleHolder
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.knowledge.bean.KnowledgeCollectionItem
import com.lorvodex.top.knowledge.bean.KnowledgePages
import com.lorvodex.top.router.pages.KnowledgeDetailPage
import com.lorvodex.top.router.pages.toBundle
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * 知识页面列表（Controller）：点击页面打开其详情页
 */
class KnowledgePagesInteractor : BaseLifecycleHolder<KnowledgePagesPresenter, KnowledgePagesInteractor, KnowledgePagesRouter, KnowledgePages>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    private val itemBinder = ItemBinder()
    /**
     * Null until the first onUpdate, so clicks before then are tracked with an empty block title.
     */
    private var pages: KnowledgePages? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        adapter.register(KnowledgeCollectionItem::class.java, itemBinder)
        presenter.bindAdapter(adapter)
        itemBinder.itemClicksEvent().subscribeObservableWithCrashAndProvider(this) { (_, item) ->
            val page = KnowledgeDetailPage("PAGE", item.id.toString(), sourceName = "知识首页")
            Routers.build(page.url).with(page.toBundle()).open(presenter.getContext())
            KnowledgeTracker.trackClick(pages?.title.orEmpty(), item.name)
        }
    }

    override fun onUpdate(data: KnowledgePages, payloads: Any?) {
        pages = data
        adapter.items = data.items
        // A GuideHidePayload redraws only the item at its position, with the payload "hideGuide",
        // and leaves the title as it is.
        if (payloads is GuideHidePayload) {
            adapter.notifyItemChanged(payloads.position, "hideGuide")
        } else {
            presenter.bindData(data)
            adapter.notifyDataSetChanged()
        }
    }
}
