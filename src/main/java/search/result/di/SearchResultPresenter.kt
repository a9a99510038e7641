package search.result.di

import androidx.viewpager.widget.ViewPager
import app.core.controller.ViewWrapper
import app.entities2.event.SearchResultType
import com.google.android.material.tabs.TabLayout
import com.telnono.search.R
import com.telnono.search.result.SearchResultView

class SearchResultPresenter(view: SearchResultView) : ViewWrapper<SearchResultView>(view) {

    fun getCurrentTabType(): SearchResultType {
        // Positions map 0 to common, 1 to user and 2 to note; any other value, including no
        // selection, falls back to common.
        return when (view.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition) {
            0 -> SearchResultType.COMMON
            1 -> SearchResultType.USER
            2 -> SearchResultType.NOTE
            else -> SearchResultType.COMMON
        }
    }


    fun getTabLayout(): TabLayout {
        return view.findViewById(R.id.tabLayout)
    }

    fun selectUserTab() {
        try {
            // Position 1 is the tab this class maps to the user type; if there is no tab at that
            // index, nothing is selected.
            getTabLayout().getTabAt(1)?.select()
        } catch (e: Exception) {
        }
    }


    fun bindAdapter(adapter: ResultViews) {
        view.findViewById<ViewPager>(R.id.resultViewPager).run {
            this.adapter = adapter
        }
        // Runs after the adapter is set so the tab strip can build its tabs from the pager's
        // pages.
        getTabLayout().setupWithViewPager(view.findViewById(R.id.resultViewPager))
    }
}
