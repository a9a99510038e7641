package com.lorvodex.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs that scrolls sideways. Each tab shows its custom view, or its text when it has none;
 * tapping a tab selects it, and a tab strip set up with a ViewPager makes one tab per page and
 * keeps the selection in step with the pager both ways.
 */
open class XYTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val strip = LinearLayout(context)
    private val tabs = mutableListOf<Tab>()
    private val listeners = mutableListOf<OnTabSelectedListener>()
    private var selectedTab: Tab? = null
    private var viewPager: ViewPager? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    val tabCount: Int
        get() = tabs.size

    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    fun newTab(): Tab = Tab(this)

    fun addTab(tab: Tab) {
        tab.position = tabs.size
        tabs.add(tab)
        strip.addView(tab.frame, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (selectedTab == null) selectTab(tab)
    }

    fun removeAllTabs() {
        tabs.clear()
        strip.removeAllViews()
        selectedTab = null
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        listeners.add(listener)
    }

    fun removeOnTabSelectedListener(listener: OnTabSelectedListener) {
        listeners.remove(listener)
    }

    fun getSelectedTabPosition(): Int = selectedTab?.position ?: -1

    /**
     * Selects [tab], telling the listeners which tab lost and which gained the selection, and
     * moves the pager to its page.
     */
    fun selectTab(tab: Tab) {
        val previous = selectedTab
        if (previous === tab) {
            listeners.toList().forEach { it.onTabReselected(tab) }
            return
        }
        selectedTab = tab
        previous?.let { old ->
            old.frame.isSelected = false
            listeners.toList().forEach { it.onTabUnselected(old) }
        }
        tab.frame.isSelected = true
        listeners.toList().forEach { it.onTabSelected(tab) }
        viewPager?.takeIf { it.currentItem != tab.position }?.currentItem = tab.position
    }

    /**
     * Makes one tab per page of the pager's adapter, titled by the page titles, and keeps the
     * selection and the pager's page in step.
     */
    fun setupWithViewPager(pager: ViewPager?) {
        viewPager = pager ?: return
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                getTabAt(position)?.let { if (it !== selectedTab) selectTab(it) }
            }
        })
        pager.addOnAdapterChangeListener { _, _, adapter -> populate(adapter) }
        populate(pager.adapter)
    }

    private fun populate(adapter: PagerAdapter?) {
        removeAllTabs()
        adapter ?: return
        val current = viewPager
        viewPager = null
        for (i in 0 until adapter.count) {
            addTab(newTab().setText(adapter.getPageTitle(i)))
        }
        viewPager = current
        viewPager?.let { pager -> getTabAt(pager.currentItem)?.let { selectTab(it) } }
    }

    /**
     * One tab: its view ([view]), holding either its custom view or a label with its text.
     */
    class Tab internal constructor(private val layout: XYTabLayout) {

        internal val frame: FrameLayout = FrameLayout(layout.context).apply {
            setOnClickListener { layout.selectTab(this@Tab) }
        }

        private val mView: View = frame

        val view: View?
            get() = mView

        var position: Int = -1
            internal set

        var text: CharSequence? = null
            private set

        var customView: View? = null
            set(value) {
                field = value
                frame.removeAllViews()
                frame.addView(value ?: label(), FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }

        init {
            frame.addView(label())
        }

        val isSelected: Boolean
            get() = layout.selectedTab === this

        fun setText(text: CharSequence?): Tab {
            this.text = text
            if (customView == null) customView = null
            return this
        }

        fun setCustomView(layoutRes: Int): Tab {
            customView = LayoutInflater.from(layout.context).inflate(layoutRes, frame, false)
            return this
        }

        fun select() = layout.selectTab(this)

        private fun label(): View = TextView(layout.context).apply {
            text = this@Tab.text
            gravity = Gravity.CENTER
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, 0, padding, 0)
        }
    }

    interface OnTabSelectedListener {
        fun onTabSelected(tab: Tab)

        fun onTabUnselected(tab: Tab)

        fun onTabReselected(tab: Tab)
    }
}
