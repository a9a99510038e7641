package app.main.knowledge.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem

/**
 * The knowledge tab's channel pages: each built once by createView and kept by its item, titled
 * with the channel's name.
 */
class KnowledgeTabPagerAdapter(private var items: ArrayList<KnowledgeTabItem>, private val createView: ((KnowledgeTabItem) -> View)) : PagerAdapter() {

    private val viewMap = hashMapOf<KnowledgeTabItem, View>()

    fun setItems(items: ArrayList<KnowledgeTabItem>) {
        this.items = items
    }

    fun getItems(): ArrayList<KnowledgeTabItem> = items

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence = items.getOrNull(position)?.name ?: ""

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items.getOrNull(position) ?: throw Exception("data is null")
        val itemView = viewMap.getOrPut(item) { createView(item) }
        if (itemView.parent == null) {
            container.addView(itemView)
        }
        return itemView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    // Built pages stay in the pager, so a channel's page keeps its state when swiped back to.
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }
}
