package impression.visibility

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports each item of a list once when it is shown: after the list scrolls or lays out, the
 * visible children are checked (at most once per interval), and an item that passes the
 * visibility check and whose distinct key was not reported yet goes to the callback.
 */
class ImpressionHelper<T>(private val recyclerView: RecyclerView) {

    private var intervalMillis = 0L
    private var distinct: (position: Int, view: View) -> Any = { position, _ -> position }
    private var visibilityCheck: (position: Int, view: View) -> Boolean = { _, _ -> true }
    private var callback: (position: Int, view: View) -> Unit = { _, _ -> }
    private val reported = HashSet<Any>()
    private var checkPending = false

    private val check = Runnable {
        checkPending = false
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && visibilityCheck(position, child) &&
                reported.add(distinct(position, child))) {
                callback(position, child)
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = scheduleCheck()
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { scheduleCheck() }

    fun setIntervalMillis(intervalMillis: Long) = apply { this.intervalMillis = intervalMillis }

    fun setDistinct(distinct: (position: Int, view: View) -> Any) = apply { this.distinct = distinct }

    fun setVisibilityCheck(check: (position: Int, view: View) -> Boolean) = apply { this.visibilityCheck = check }

    fun setCallback(callback: (position: Int, view: View) -> Unit) = apply { this.callback = callback }

    fun start() {
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        scheduleCheck()
    }

    fun stop() {
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        recyclerView.removeCallbacks(check)
        checkPending = false
        reported.clear()
    }

    private fun scheduleCheck() {
        if (!checkPending) {
            checkPending = true
            recyclerView.postDelayed(check, intervalMillis)
        }
    }
}
