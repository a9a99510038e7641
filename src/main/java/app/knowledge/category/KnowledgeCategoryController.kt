/*
 * Binds one knowledge category card: on attach it registers the sub-item binder, hands the adapter
 * to the presenter, and turns item and "more" clicks into navigation plus click tracking. onUpdate
 * stores the category those click handlers read. A GuideHidePayload refreshes only one row, while
 * any other update rebinds everything and re-registers impression tracking.
 */
package app.knowledge.category

import android.os.Bundle
import app.knowledge.release.GuideHidePayload
import app.knowledge.tracking.KnowledgeTracker
import app.recyclerview.inject.BaseLifecycleHolder
import app.knowledge.category.binder.SingleCategoryItemBinder as CategoryItemBinder
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.knowledge.bean.KnowledgeCategory
import com.lorvodex.top.knowledge.bean.KnowledgeCategoryItem
import com.lorvodex.top.router.pages.CategoryNavigationPage
import com.lorvodex.top.router.pages.toBundle
import com.drakeet.multitype.MultiTypeAdapter
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * @description 知识库分类（Controller）
 */
class KnowledgeCategoryController : BaseLifecycleHolder<KnowledgeCategoryPresenter, KnowledgeCategoryController, KnowledgeCategoryLinker, KnowledgeCategory>() {

    private var category: KnowledgeCategory? = null
    private val itemBinder = CategoryItemBinder()

    @Inject
    lateinit var adapter: MultiTypeAdapter

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        adapter.register(KnowledgeCategoryItem::class.java, itemBinder)

        presenter.bindAdapter(adapter)

        itemBinder.itemClicks.subscribeObservableWithCrashAndProvider(this) { (_, item) ->
            val categoryId = category?.id?.toString() ?: ""
            val categoryTitle = category?.title ?: ""
            val itemId = item.id.toString()
            val itemName = item.name
            // The guide id is forwarded only when the item shows a guide; otherwise an empty
            // string is passed.
            val guideItemId = if (item.showGuide) item.guideItemId else ""

            // The category is null until the first onUpdate, so clicks before then neither
            // navigate nor track.
            if (categoryId.isEmpty()) return@subscribeObservableWithCrashAndProvider

            val page = CategoryNavigationPage(categoryId, itemId, guideItemId)
            Routers.build(page.url)
                .with(page.toBundle())
                .open(presenter.getContext())

            KnowledgeTracker.trackClick(categoryTitle, itemName)
        }

        presenter.moreClicks().subscribeObservableWithCrashAndProvider(this) {
            val categoryId = category?.id?.toString() ?: ""
            val categoryTitle = category?.title ?: ""

            if (categoryId.isEmpty()) return@subscribeObservableWithCrashAndProvider

            // "More" opens the whole category, with an empty item id and no guide argument.
            val page = CategoryNavigationPage(categoryId, "")
            Routers.build(page.url)
                .with(page.toBundle())
                .open(presenter.getContext())

            KnowledgeTracker.trackClick(categoryTitle, "查看更多")
        }
    }

    override fun onUpdate(data: KnowledgeCategory, payloads: Any?) {
        category = data
        // For a guide-hide payload, only that position is notified with "hideGuide", so the binder
        // can do a partial rebind; presenter data and impression tracking stay unchanged.
        if (payloads is GuideHidePayload) {
            adapter.items = data.items
            adapter.notifyItemChanged(payloads.position, "hideGuide")
        } else {
            presenter.bindData(data)
            adapter.items = data.items
            adapter.notifyDataSetChanged()
            // This runs on every full update, so impression callbacks are registered again each
            // time.
            setupItemBindings()
        }
    }

    override fun onDetach() {
        super.onDetach()
        presenter.release()
    }

    /**
     * 设置子分类内容项的曝光埋点
     */
    private fun setupItemBindings() {
        presenter.trackImpressions(
            { position, _ ->
                val item = adapter.items.getOrNull(position) as? KnowledgeCategoryItem
                // Rows that are not category items, or positions out of range, map to key 0.
                item?.id ?: 0
            },
            { position, _ ->
                val item = adapter.items.getOrNull(position) as? KnowledgeCategoryItem
                if (item != null) {
                    KnowledgeTracker.trackImpression(category?.title ?: "", item.name)
                }
            }
        )

        // The "more" impression is recorded once per full update, independent of visibility
        // callbacks.
        KnowledgeTracker.trackImpression(category?.title ?: "", "查看更多")
    }
}
