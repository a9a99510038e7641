/*
 * Wraps the knowledge view and drives its app bar, tab strip, pager and tab guide. onLoad links
 * the TabLayout to the KnowledgeViewPager and restyles tabs whenever selection changes.
 * setupTabGuide reads the adapter's page count, so it should run after setPagerAdapter.
 * appBarExpandEvent pairs each app bar offset with the current height of usefulLayout.
 */
package app.knowledge.home

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.core.controller.ViewWrapper
import skin.utils.SkinResourceUtils
import xy.utils.ext.ViewUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.material.offsetChanges
import com.lorvodex.top.knowledge.KnowledgeView
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.widget.KnowledgeViewPager
import com.lorvodex.top.ui.widgets.StatusBarView

class KnowledgeTabPresenter2(view: KnowledgeView) : ViewWrapper<KnowledgeView>(view) {

    /**
     * Only setupTabGuide sets this to true, and nothing here resets it.
     */
    var isGuideShow = false

    fun appBarExpandEvent(): io.reactivex.Observable<Pair<Int, Int>> {
        // The height is read inside map, so each emission carries the height measured at that
        // moment, not at subscription.
        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appbar)
        return appBarLayout.offsetChanges().map(object : io.reactivex.functions.Function<Int, Pair<Int, Int>> {
            override fun apply(t: Int): Pair<Int, Int> {
                val usefulLayoutHeight = view.findViewById<FrameLayout>(R.id.usefulLayout).measuredHeight
                return Pair(t, usefulLayoutHeight)
            }
        })
    }

    fun expandAppBar(expanded: Boolean) {
        view.findViewById<AppBarLayout>(R.id.appbar).setExpanded(expanded,true)
    }

    fun setCurrentTab(index: Int) {
        view.findViewById<KnowledgeViewPager>(R.id.knowledgePager).currentItem = index
    }

    fun dismissTabGuide() {
        ViewUtils.hide(view.findViewById(R.id.tabGuide))
    }

    fun setTabBarColor(color: Int) {
        view.findViewById<StatusBarView>(R.id.knowledgeStatusBar).setBackgroundColor(color)
    }

    fun setPagerAdapter(adapter: PagerAdapter) {
        view.findViewById<KnowledgeViewPager>(R.id.knowledgePager).adapter = adapter
    }

    fun setupTabGuide(callBack: (Boolean) -> Unit) {
        // With no adapter the index falls back to 2, which targets the tab at position 1. With 3
        // pages it targets position 2, the last tab. With 0 pages getTabAt(-1) gives null and the
        // method returns.
        val tabIndex = view.findViewById<KnowledgeViewPager>(R.id.knowledgePager).adapter?.let { it.count }
            ?: 2
        val tab = view.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tabIndex - 1) ?: return
        // Posting defers the work until the tab view has been laid out, so right holds its final
        // edge.
        tab.view.post {
            val guideView = view.findViewById<LinearLayout>(R.id.tabGuide)
            (view.findViewById<LinearLayout>(R.id.tabGuide).layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Align the guide with the right edge of the last tab
                marginStart = tab.view.right
                // Reassigning the params makes the new margin take effect.
                guideView.layoutParams = this
                ViewUtils.show(view.findViewById(R.id.tabGuide))
                isGuideShow = true
                // The callback fires only when the guide's params are margin params, and only ever
                // with true.
                callBack.invoke(true)
            }
        }
    }

    fun updateTabStyle(tab: TabLayout.Tab) {
        // A selected tab gets a 16sp bold TextView in the skin gray. An unselected tab drops the
        // custom view and returns to the default tab text.
        if (tab.isSelected) {
            val customTextView = TextView(view.context)
            customTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            customTextView?.setTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel1))
            customTextView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            customTextView?.setText(tab.text)
            tab.setCustomView(customTextView)
        } else {
            tab.setCustomView(null)
        }
    }

    fun viewTouchEvent() = view.viewEvents()

    fun userVisibleEvent() = view.attachStateSubject

    override fun onLoad() {
        super.onLoad()
        // The tabs are populated from the pager adapter's page titles.
        view.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view.findViewById(R.id.knowledgePager))
        // Keeps two pages on each side of the current one in memory.
        view.findViewById<KnowledgeViewPager>(R.id.knowledgePager).offscreenPageLimit = 2
        view.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Select and unselect both call updateTabStyle, which branches on isSelected, so each
            // switch restyles both tabs.
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab)
            }
        })
    }
}
