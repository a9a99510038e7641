/*
 * Fills a horizontal list from a KnowledgeCollection and opens the detail page when an item is
 * tapped. On attach it gives the injected adapter to the presenter, registers the item binder,
 * starts impression tracking and subscribes to clicks. onUpdate then stores the latest collection
 * and pushes its items into the adapter. The stored collection supplies the title for click and
 * impression tracking.
 */
package knowledge.collection.builder

import android.os.Bundle
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.knowledge.bean.KnowledgeCollection
import com.lorvodex.top.knowledge.bean.KnowledgeCollectionItem
import com.lorvodex.top.router.pages.KnowledgeDetailPage
import com.lorvodex.top.router.pages.toBundle
import app.knowledge.release.GuideHidePayload
import app.knowledge.tracking.KnowledgeTracker
import app.recyclerview.inject.BaseLifecycleHolder
import app.core.feature.knowledge.item.collection.binder.ItemBinder
import javax.inject.Inject
import com.drakeet.multitype.MultiTypeAdapter
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class KnowledgeCollectionController : BaseLifecycleHolder<KnowledgeCollectionPresenter, KnowledgeCollectionController, KnowledgeCollectionBuilder, KnowledgeCollection>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    private val itemBinder = ItemBinder()
    /**
     * Latest data from onUpdate; it is null before the first update, so tracking then reports an
     * empty title.
     */
    private var collection: KnowledgeCollection? = null
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.bindAdapter(adapter)
        // onUpdate sets items only after this, so the binder is in place before any item is bound.
        adapter.register(KnowledgeCollectionItem::class.java, itemBinder)

        setupImpressions()

        // itemData.second is the tapped item, and its id becomes the detail page key.
        itemBinder.itemClicksEvent().subscribeObservableWithCrashAndProvider(this) { itemData ->
            val destination = KnowledgeDetailPage(
                "COLLECTION",
                itemData.second.id.toString(),
                source = "\u77e5\u8bc6\u9996\u9875"
            )
            Routers.build(destination.url).with(destination.toBundle())
                .open(presenter.getViewContext())
            KnowledgeTracker.trackClick(collection?.title.orEmpty(), itemData.second.name)
        }
    }

    override fun onUpdate(data: KnowledgeCollection, payloads: Any?) {
        collection = data
        // A GuideHidePayload rebinds just its position with a partial payload instead of redrawing
        // the whole list and header.
        if (payloads is GuideHidePayload) {
            // Only refresh the affected item so that its guide gets hidden
            adapter.items = data.items
            adapter.notifyItemChanged(payloads.position, "hideGuide")
        } else {
            presenter.showCollectionInfo(data)
            adapter.items = data.items
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupImpressions() {
        presenter.trackImpressions(
            distinct = { position, _ ->
                (adapter.items
                    .getOrNull(position) as? KnowledgeCollectionItem)?.id ?: 0
            },
            impressionCallback = { position, _ ->
                (adapter.items.getOrNull(position) as? KnowledgeCollectionItem)
                    ?.let { itemData ->
                        KnowledgeTracker.trackImpression(
                            collection?.title.orEmpty(),
                            itemData.name
                        )
                    }
            }
        )
    }

    override fun onDetach() {
        super.onDetach()
        presenter.stopImpressions()
    }
}
