/*
 * Holder for one letter section in a category tab's list. onAttach registers the item binder and
 * subscribes to its clicks once. onUpdate rebinds the letter and replaces the adapter's items each
 * time a section arrives. Tapping an item opens the knowledge detail page with the PAGE type and
 * the item's id.
 */
package app.knowledge.category.section

import android.os.Bundle
import app.base.HostActivity
import app.knowledge.category.binder.SingleCategoryItemBinder
import app.recyclerview.inject.BaseLifecycleHolder
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.knowledge.bean.KnowledgeCategoryItem
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import com.lorvodex.top.knowledge.category.data.bean.CategoryLetterSectionBean
import com.lorvodex.top.router.pages.KnowledgeDetailPage
import com.lorvodex.top.router.pages.toBundle
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/** One letter of a category tab: its pages in a grid; a page opens the knowledge page. */
class LetterSectionItemController :
    BaseLifecycleHolder<LetterSectionPresenter, LetterSectionItemController, LetterSectionRouter, CategoryLetterSectionBean>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var pageTitle: String

    @Inject
    lateinit var tabItem: KnowledgeTabItem

    /**
     * One binder per holder, so its click stream carries only this section's items.
     */
    private val itemBinder = SingleCategoryItemBinder()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        adapter.register(KnowledgeCategoryItem::class.java, itemBinder)
        presenter.bindAdapter(adapter)
        // Only the clicked item is used from the click pair. Its numeric id is turned into a
        // string for the page.
        itemBinder.itemClicks.subscribeObservableWithCrashAndProvider(this) { (_, item) ->
            val page = KnowledgeDetailPage(PAGE_TYPE, item.id.toString())
            Routers.build(page.url).with(page.toBundle()).open(activity)
        }
    }

    override fun onUpdate(data: CategoryLetterSectionBean, payloads: Any?) {
        presenter.bindLetter(data.letter)
        // The items are replaced whole and redrawn with notifyDataSetChanged, and payloads are not
        // looked at.
        adapter.items = data.items
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val PAGE_TYPE = "PAGE"
    }
}
