/*
 * Presenter for DetailPageView that links a tab strip to a view pager, switches between a
 * single-page layout and a tabbed layout, and styles tab titles so the selected tab is bold. It
 * keeps no state of its own and looks up each child view by id on every call. Call onLoad before
 * the other methods so the tabs are already linked to the pager. bindAdapter supplies the pages,
 * and refreshTabTitles reads page titles from that adapter, so call refreshTabTitles after
 * bindAdapter.
 */
package app.knowledge.detail.page.di

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.controller.ViewWrapper
import app.base.feature.knowledge.home.CategoryTabAdapter
import xy.utils.ext.ViewUtils
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import com.lorvodex.top.knowledge.detail.page.DetailPageView
import com.lorvodex.widgets.XYTabLayout

class DetailPagePresenter(view: DetailPageView) : ViewWrapper<DetailPageView>(view) {

    override fun onLoad() {
        super.onLoad()
        val tabs = view.findViewById<XYTabLayout>(R.id.detailPagerTabs)
        // Linking happens here, before any adapter is bound, so the tabs follow whatever adapter
        // bindAdapter sets later.
        tabs.setupWithViewPager(view.findViewById(R.id.detailPageViewPager))
        val viewPager = view.findViewById<ViewPager>(R.id.detailPageViewPager)
        // A ViewPager keeps this many pages alive on each side of the current one, so neighbouring
        // pages are not rebuilt on every swipe.
        viewPager.offscreenPageLimit = 2
    }

    fun bindAdapter(adapter: CategoryTabAdapter, position: Int) {
        val viewPager = view.findViewById<ViewPager>(R.id.detailPageViewPager)
        viewPager.adapter = adapter
        // Passing false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(position, false)
    }

    fun addTabListener(listener: XYTabLayout.OnTabSelectedListener) {
        val tabs = view.findViewById<XYTabLayout>(R.id.detailPagerTabs)
        tabs.addOnTabSelectedListener(listener)
    }

    /**
     * The single layout and the tab layout are exclusive: each method shows one and hides the
     * other.
     */
    fun showSingleView() {
        ViewUtils.show(view.findViewById<FrameLayout>(R.id.singleViewLayout))
        ViewUtils.hide(view.findViewById<LinearLayout>(R.id.tabViewLayout))
    }

    fun showTabView() {
        ViewUtils.show(view.findViewById<LinearLayout>(R.id.tabViewLayout))
        ViewUtils.hide(view.findViewById<FrameLayout>(R.id.singleViewLayout))
    }

    /**
     * Replaces each tab's custom view with a new title view from inflateTabItem, so any selected
     * styling applied before is lost. The ?. skips any index for which getTabAt returns no tab.
     */
    fun refreshTabTitles() {
        val inflater = LayoutInflater.from(view.context)
        val tabs = view.findViewById<XYTabLayout>(R.id.detailPagerTabs)
        val count = tabs.tabCount
        for (index in 0..count) {
            tabs.getTabAt(index)?.customView = inflateTabItem(inflater, index)
        }
    }

    // Inflates a tab title view labelled with the adapter's page title
    private fun inflateTabItem(inflater: LayoutInflater, position: Int): View {
        // The tab strip is passed only for layout parameters, and false leaves the view unattached
        // so the tab can own it.
        val tabView = inflater.inflate(R.layout.knowledge_pages_tab_item_layout,
                view.findViewById<XYTabLayout>(R.id.detailPagerTabs), false) as TextView
        val adapter = view.findViewById<ViewPager>(R.id.detailPageViewPager).adapter
        // The title is empty when no adapter is bound or the adapter returns a null title.
        tabView.text = (adapter?.getPageTitle(position) ?: "")
        return tabView
    }

    /**
     * Tabs whose custom view is not a TextView are left unchanged. For example, isSelect = true
     * marks the view selected and sets it bold.
     */
    fun updateTabStyle(tab: XYTabLayout.Tab, isSelect: Boolean) {
        val tabView = tab.customView as? TextView
        tabView?.isSelected = isSelect
        tabView?.typeface = if (isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /**
     * Applies the same styling as updateTabStyle, driven by the tab strip's selection callbacks.
     */
    private class TabListener : XYTabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: XYTabLayout.Tab) {
            val tabView = tab.customView as? TextView
            tabView?.isSelected = true
            tabView?.typeface = Typeface.DEFAULT_BOLD
        }

        override fun onTabUnselected(tab: XYTabLayout.Tab) {
            val tabView = tab.customView as? TextView
            tabView?.isSelected = false
            tabView?.typeface = Typeface.DEFAULT
        }

        override fun onTabReselected(tab: XYTabLayout.Tab) {
            // nothing to do
        }
    }

    /**
     * Adds one tab per item, in list order, each titled with the item's name. It then registers a
     * new TabListener, so every call adds another listener.
     */
    private fun addTabs(tabList: List<KnowledgeTabItem>) {
        val tabs = view.findViewById<XYTabLayout>(R.id.detailPagerTabs)
        val inflater = LayoutInflater.from(view.context)
        for (tab in tabList) {
            val tabItem = tabs.newTab()
            val tabView = inflater.inflate(R.layout.knowledge_pages_tab_item_layout, tabs, false) as TextView
            tabView.text = (tab.name)
            tabItem.customView = tabView
            tabs.addTab(tabItem)
        }
        tabs.addOnTabSelectedListener(TabListener())
    }
}
