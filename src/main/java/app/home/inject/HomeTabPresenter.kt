/*
 * Wraps the home screen's view pager, tab layout, search view and float ball, exposing their
 * events as Rx streams and styling the tabs. onLoad links the tab layout to the pager. bindAdapter
 * then assigns the pager adapter, gives each tab a text custom view, routes each tab's clicks into
 * the shared tabItemClicks subject, opens page index 1 and restyles the tabs. updateTabStyles
 * reads each tab's isSelected when it runs, so the styles match the selection as of its last call.
 */
package app.home.inject

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.core.controller.ViewWrapper
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.viewpager.pageScrollStateChanges
import com.jakewharton.rxbinding3.viewpager.pageSelections
import com.telnono.index.R
import com.telnono.index.home.HomeView
import com.telnono.index.home.IndexHomeTabItem
import com.lorvodex.widgets.XYTabLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.hide
import xy.utils.ext.setVisible
import xy.utils.ext.show
import xy.utils.ext.throttleClicks

class HomeTabPresenter(view: HomeView) : ViewWrapper<HomeView>(view) {

    /**
     * A PublishSubject only passes on items emitted after a consumer subscribes, so subscribe
     * through getTabItemClicks before tabs are clicked.
     */
    private val tabItemClicks = PublishSubject.create<IndexHomeTabItem>()

    fun getTabItemClicks() = tabItemClicks

    fun hideFloatBall() {
        view.floatBallContainer.hide()
    }

    fun setFloatBallVisible(isShow: Boolean) {
        view.floatBallContainer.setVisible(isShow)
    }

    fun addTabListener(listener: XYTabLayout.OnTabSelectedListener) {
        view.homeTabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * pageSelections is an InitialValueObservable, so a new subscriber first gets the current page
     * index and then each later selection.
     */
    fun pageChanges(): InitialValueObservable<Int> {
        return view.homeViewPager.pageSelections()
    }

    fun pageScrollStateChanges(): Observable<Int> {
        return view.homeViewPager.pageScrollStateChanges()
    }

    fun homeSearchClicks() = view.homeSearch.throttleClicks()

    /**
     * The adapter is assigned before the tab loop, which then reads tabCount from the tab layout
     * that onLoad linked to this pager.
     */
    fun bindAdapter(adapter: TabPagerAdapter) {
        view.homeViewPager.adapter = adapter

        view.homeTabLayout.let {
            val size = it.tabCount
            for (i in 0..size) {
                // An index with no tab returns null here and is skipped.
                view.homeTabLayout.getTabAt(i)?.let { tab ->
                    tab.setCustomView(R.layout.index_home_tab_item)
                    (tab.customView as? TextView)?.let { view ->
                        view.text = (adapter.data.getOrNull(i)
                            ?: IndexHomeTabItem("", "", "")).name
                    }
                    // Each tab click emits the tab's item, or an empty item if the index is out of range
                    view.homeTabLayout.getTabAt(i)?.let { tabView ->
                        tabView.view?.let { vuTabView ->
                            vuTabView.throttleClicks()
                                .map { adapter.data.getOrNull(i) ?: IndexHomeTabItem("", "", "") }
                                .subscribe(tabItemClicks)
                        }
                    }
                }
            }
        }

        // Opens the second page (index 1) without animation, then restyles the tabs for that
        // selection.
        view.homeViewPager.setCurrentItem(1, false)
        updateTabStyles()
    }

    /**
     * Styles each tab's TextView: the selected one gets 20sp bold text and a 3 pixel bottom
     * margin, the others get 16sp normal text and no margin.
     */
    fun updateTabStyles() {
        view.homeTabLayout.let {
            val size = it.tabCount
            for (i in 0..size) {
                val currentTab = it.getTabAt(i)
                // A tab whose custom view is not a TextView gives null and is left unstyled.
                val textView = currentTab?.let { tab -> TabTextHolder(tab.customView).getTextView() }
                val lp = textView?.layoutParams as? LinearLayout.LayoutParams
                // A missing tab counts as not selected.
                val selected = currentTab != null && currentTab.isSelected
                lp?.apply {
                    bottomMargin = if (selected) 3 else 0
                }
                if (selected) {
                    textView?.textSize = 20f
                    textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    textView?.textSize = 16f
                    textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }
    }

    /**
     * Holds the given view only if it is a TextView; otherwise it holds null.
     */
    inner class TabTextHolder(view: View?) {

        private var textView = view as? TextView

        fun getTextView() = textView

        fun setTextView(textView: TextView?) {
            this.textView = textView
        }
    }

    fun showFloatBall() {
        view.floatBallContainer.show()
    }

    fun visibilityChanges(): Observable<Boolean> {
        return view.visibilityChanges()
    }

    fun selectPage(i: Int) {
        view.homeViewPager.setCurrentItem(i, true)
    }

    /**
     * offscreenPageLimit 2 keeps up to two pages on each side of the current page attached.
     */
    override fun onLoad() {
        super.onLoad()
        view.homeTabLayout.setupWithViewPager(view.homeViewPager)
        view.homeViewPager.offscreenPageLimit = 2
    }

    fun getCurrentPage() = view.homeViewPager.currentItem
}
