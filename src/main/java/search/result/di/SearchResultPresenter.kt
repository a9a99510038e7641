package search.result.di

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.controller.ViewWrapper
import app.entities2.event.SearchResultType
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import com.telnono.search.R
import com.telnono.search.result.SearchResultView
import io.reactivex.Observable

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


    /** The order picked in the filter row; tapping the picked one again goes back to the server's order (""). */
    fun sortChanges(): Observable<String> =
        choices(mapOf(R.id.sortNewest to "time_descending", R.id.sortLiked to "popularity_descending"))

    /** The kind of notes picked in the filter row; tapping the picked one again shows all kinds (""). */
    fun noteTypeChanges(): Observable<String> =
        choices(mapOf(R.id.typeImage to "normal", R.id.typeVideo to "video"))

    // One choice of a group at most is selected at a time.
    private fun choices(values: Map<Int, String>): Observable<String> {
        val options = values.keys.map { view.findViewById<TextView>(it) }
        return Observable.merge(options.map { option -> option.clicks().map { option } }).map { tapped ->
            val select = !tapped.isSelected
            options.forEach { it.isSelected = false }
            tapped.isSelected = select
            if (select) values.getValue(tapped.id) else ""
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
