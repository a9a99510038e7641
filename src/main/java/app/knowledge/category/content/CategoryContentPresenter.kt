/*
 * Drives the category content view by linking its tab strip to its view pager and letting callers
 * plug in the pager adapter and listeners. After onLoad links the two, the tabs follow whatever
 * adapter setAdapter installs. styleTab acts only on the tab it is given, so a selection change
 * needs it called for each affected tab.
 */
package app.knowledge.category.content

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.controller.ViewWrapper
import app.base.feature.knowledge.home.CategoryTabAdapter
import skin.utils.SkinResourceUtils
import com.google.android.material.tabs.TabLayout
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.category.content.CategoryContentView
import kotlinx.android.synthetic.main.knowledge_category_content_view_layout.view.*

class CategoryContentPresenter(view: CategoryContentView) : ViewWrapper<CategoryContentView>(view) {

    fun setAdapter(adapter: CategoryTabAdapter, currentTabIndex: Int = 0) {
        view.categoryViewPager.adapter = adapter
        // Passing false jumps straight to the requested page without a scroll animation; the
        // default index 0 opens the first page.
        view.categoryViewPager.setCurrentItem(currentTabIndex, false)
    }

    fun addPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        view.categoryViewPager.addOnPageChangeListener(listener)
    }

    fun addTabSelectedListener(listener: TabLayout.OnTabSelectedListener) {
        view.categoryTabLayout.addOnTabSelectedListener(listener)
    }

    override fun onLoad() {
        super.onLoad()
        view.categoryTabLayout.setupWithViewPager(view.categoryViewPager)
        // Keeps two pages on each side of the current one alive instead of the pager's default of
        // one.
        view.categoryViewPager.offscreenPageLimit = 2
    }

    // The selected tab gets a bold custom label; other tabs fall back to the default tab view.
    fun styleTab(tab: TabLayout.Tab) {
        if (tab.isSelected) {
            val tabTv = TextView(view.context)
            tabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tabTv.setTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel1))
            tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            // The label copies the tab text once, so later changes to the tab text do not reach
            // it.
            tabTv.text = tab.text
            tab.customView = tabTv
        } else {
            tab.customView = null
        }
    }
}
