/*
 * Checks LoadMoreListView2's scroll handling by calling the delegate listener that the view
 * installed, with its inner list. A call to the load-more callback happens only once the last
 * visible row reaches the final row. Every scroll and state event is forwarded to each added
 * listener in the order they were added. The test ends by walking the footer through loading and
 * ended.
 */
package app.util3

import android.app.Activity
import android.app.Application
import android.widget.AbsListView
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadMoreListView2Test {

    @Test
    fun asksForMoreNearTheEndAndTellsEveryAddedListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = LoadMoreListView2(activity)
        // The sticky-header list hands its inner list's scrolls to the listener the view set.
        val listener: AbsListView.OnScrollListener = ReflectionHelpers.getField(list, "mOnScrollListenerDelegate")
        val inner: ListView = list.wrappedList
        var asked = 0
        val seen = mutableListOf<String>()
        // Counts the load-more requests.
        list.setOnLastItemVisibleListener { asked++ }
        // Two listeners, "a" and then "b", whose events are recorded in one shared list.
        for (name in listOf("a", "b")) {
            list.addOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) { seen.add("$name state") }
                override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) { seen.add("$name $first") }
            })
        }

        // The rows shown are 10 to 14 of 21, leaving six below, so the idle state that follows
        // asks for nothing.
        listener.onScroll(inner, 10, 5, 21)
        listener.onScrollStateChanged(inner, AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        assertEquals(0, asked)
        // 15 + 5 = 20 reaches the last row, index 20, so the idle state asks once.
        listener.onScroll(inner, 15, 5, 21) // one row left below: the footer
        listener.onScrollStateChanged(inner, AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        assertEquals(1, asked)
        // Each event reaches "a" before "b", and scroll and state events keep their order.
        assertEquals(listOf("a 10", "b 10", "a state", "b state", "a 15", "b 15", "a state", "b state"), seen)

        list.showFooterLoading()
        assertEquals(true, list.isFooterLoading)
        // Resetting the loading footer leaves it in the ended state.
        list.resetFooter()
        assertEquals(true, list.isFooterEnded)
    }
}
