/*
 * Supplies ViewPager pages from a list of tab items. Each page view is built once through
 * createView and cached per item, so later instantiation reuses it. The page view itself serves as
 * the page key. setPrimaryItem turns PageItem pages on and off as the shown page changes.
 */
package app.home.inject

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ui.music.PageItem
import com.telnono.index.home.IndexHomeTabItem

class TabPagerAdapter(val data: ArrayList<IndexHomeTabItem>, private val createView: ((IndexHomeTabItem) -> View)) : PagerAdapter() {

    private var currentItem: PageItem? = null

    /**
     * Keys use IndexHomeTabItem equality, so equal items share one cached view.
     */
    private val viewMap = hashMapOf<IndexHomeTabItem, View>()

    override fun getCount(): Int {
        return data.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return data.getOrNull(position)?.name ?: ""
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A position outside data throws.
        val item = data.getOrNull(position) ?: throw Exception("data is null")
        val curentView = viewMap[item] ?: createView(item)
        viewMap[item] = curentView
        // A cached view still attached to this container is detached first so it can be added
        // again.
        if (container == curentView.parent) {
            container.removeView(curentView)
        }
        container.addView(curentView)
        return curentView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Views stay attached and cached; instantiateItem's remove-then-add handles a view that is
     * still attached.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }

    // Activates the newly shown page and deactivates the previous one
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // Page views that are not PageItem become null. For example, moving from page A to page B
        // activates B, deactivates A and stores B; a repeat call with B changes nothing.
        val pageItem = obj as? PageItem
        if (pageItem != currentItem) {
            pageItem?.setActive(true)
            currentItem?.setActive(false)
            currentItem = pageItem
        }
    }
}
