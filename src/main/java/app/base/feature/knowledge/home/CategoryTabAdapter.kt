package app.base.feature.knowledge.home

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem

/**
 * The pages of a knowledge page's tabs: each tab's view is made once, when the pager first asks
 * for it, and kept; the tab's name is its title.
 */
class CategoryTabAdapter(
    private val tabs: ArrayList<KnowledgeTabItem>,
    private val createTabView: (KnowledgeTabItem) -> View
) : PagerAdapter() {

    private val views = HashMap<Int, View>()

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabs[position].name

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views.getOrPut(position) { createTabView(tabs[position]) }
        if (view.parent == null) {
            container.addView(view)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
