/*
 * Presents the notes pager. The first bindPages call installs a PagerAdapter over the given
 * ViewData, whose pages are ready-made views, and later calls only notify that adapter.
 */
package app.profile.notes.di

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.core.controller.ViewWrapper

/**
 * The notes pager's presenter: shows the tabs' pages.
 */
class DislikeDataSource(view: ProfileViewPager) : ViewWrapper<ProfileViewPager>(view) {

    fun bindPages(data: ViewData) {
        val adapter = view.adapter
        // Later calls keep the ViewData captured by the first call; a different instance passed
        // later is not used.
        if (adapter != null) {
            adapter.notifyDataSetChanged()
            return
        }
        view.adapter = object : PagerAdapter() {
            override fun getCount(): Int = data.ids.size

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = data.ids[position]
                (page.parent as? ViewGroup)?.removeView(page)
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }

            override fun getPageTitle(position: Int): CharSequence = data.titles[position]
        }
    }
}
