/*
 * Serves a fixed list of page views to a ViewPager, each paired with the title at the same index,
 * using the view itself as the page's key object.
 */
package search.result.di

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The pager's adapter over the result pages' views, titled in the same order.
 */
class ResultViews(val views: ArrayList<View>, private val titles: ArrayList<String>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = views[position]
        (page.parent as? ViewGroup)?.removeView(page)
        // A view can have one parent, so the page is first detached from any earlier container;
        // otherwise addView would throw when the page is instantiated again.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * A view no longer in the list yields POSITION_NONE, so the pager drops that page when its
     * data set changes.
     */
    override fun getItemPosition(obj: Any): Int = views.indexOf(obj).takeIf { it >= 0 } ?: POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
