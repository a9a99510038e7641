/*
 * Checks the presenter's three visible-position queries against a real laid-out list. Each call to
 * list builds a fresh presenter over a list 100 px wide and 250 px high of ten 100 px rows,
 * measures and lays it out, scrolls it, and then asks for one position.
 */
package search.recycler

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A list 250 px high of ten rows 100 px high, scrolled down by [scroll] px. */
@RunWith(RobolectricTestRunner::class)
class SearchListPresenterTest {

    private fun list(scroll: Int = 0) = SearchListPresenter(SearchListView(RuntimeEnvironment.getApplication())).apply {
        view.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 10
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(250, MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 250)
        view.scrollBy(0, scroll)
    }

    @Test
    fun theLastVisiblePositionIsTheLowestRowOnScreen() {
        // Unscrolled, rows 0 and 1 fill 0 to 200 px and row 2 shows its top 50 px above the 250 px
        // bottom, so 2 is the last visible row.
        assertEquals(2, list().getLastVisiblePosition())
    }

    @Test
    fun theFirstCompletelyVisiblePositionIsTheFirstWholeRow() {
        // After a 50 px scroll, row 0 spans −50 to 50 and is cut, while row 1 sits whole at 50 to
        // 150.
        assertEquals(1, list(50).getFirstCompletelyVisiblePosition())
    }

    @Test
    fun theFirstVisiblePositionCountsAPartlyShownRow() {
        // The same scroll leaves row 0's lower half on screen, so it still counts as visible.
        assertEquals(0, list(50).getFirstVisiblePosition())
    }
}
