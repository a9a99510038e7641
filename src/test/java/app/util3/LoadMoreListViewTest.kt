/*
 * Tests LoadMoreListView through the scroll listener it sets on itself. The test calls that
 * listener directly with chosen positions. The load-more callback runs only when the final row is
 * in view and scrolling goes idle. Every event is also passed on to the one listener given by
 * setScrollListener. A second test walks the footer through its states and checks which of its
 * parts are visible in each.
 */
package app.util3

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.AbsListView
import android.widget.ArrayAdapter
import app.widget.loading.empty.LoadMoreFooter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadMoreListViewTest {

    /**
     * The activity, the list and the listener are made anew for each test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val list = LoadMoreListView(activity).apply {
        // 20 rows of data. The positions below use a total of 21, so the last index is the footer
        // row.
        adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, (1..20).map { "row $it" })
    }
    // The list's own listener, which it sets on itself when it is made.
    private val listener: AbsListView.OnScrollListener = ReflectionHelpers.getField(list, "mOnScrollListener")

    @Test
    fun asksForMoreOnlyNearTheEndAndPassesScrollsOn() {
        var asked = 0
        val seen = mutableListOf<Int>()
        list.setOnLastItemVisibleListener { asked++ }
        // Scroll events are recorded as the negated first position and state events as their state
        // value, so both kinds fit in one list.
        list.setScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) { seen.add(scrollState) }
            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) { seen.add(-first) }
        })

        // The rows shown are 10 to 14, so the idle state does not ask.
        listener.onScroll(list, 10, 5, 21) // six rows left below
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        assertEquals(0, asked)

        // 15 + 5 = 20 reaches the last index, so the following idle state asks once.
        listener.onScroll(list, 15, 5, 21) // one row left: the footer
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        assertEquals(1, asked)
        // SCROLL_STATE_IDLE is 0, so the recorded sequence is the negated positions with a 0 after
        // each.
        assertEquals(listOf(-10, 0, -15, 0), seen)
    }

    @Test
    fun footerStatesShowTheSpinnerOrTheEndAndHideUnlessKeptVisible() {
        val footer = list.footerView
        // The footer starts hidden.
        assertEquals(View.GONE, footer.visibility)

        // Loading shows the spinner and hides the end text.
        list.showLoading()
        assertTrue(list.isFooterLoading)
        assertEquals(View.VISIBLE, footer.visibility)
        assertEquals(View.VISIBLE, footer.progressBar.visibility)
        assertEquals(View.GONE, footer.endLayout.visibility)

        // Ending swaps them: the end text is shown and the spinner is hidden.
        list.resetFooter()
        assertTrue(list.isFooterEnded)
        assertEquals(View.GONE, footer.progressBar.visibility)
        assertEquals(View.VISIBLE, footer.endLayout.visibility)

        // While keepVisible is set, hideFooter leaves the footer showing.
        footer.keepVisible = true
        list.hideFooter()
        assertEquals(View.VISIBLE, footer.visibility)
        footer.keepVisible = false
        list.hideFooter()
        assertEquals(View.GONE, footer.visibility)
        // Hiding the footer also clears the loading state.
        assertFalse(list.isFooterLoading)

        // The NULL state shows the footer with both the spinner and the end text hidden.
        footer.setState(LoadMoreFooter.LoadMoreState.NULL)
        assertEquals(View.VISIBLE, footer.visibility)
        assertEquals(View.GONE, footer.progressBar.visibility)
        assertEquals(View.GONE, footer.endLayout.visibility)
    }
}
