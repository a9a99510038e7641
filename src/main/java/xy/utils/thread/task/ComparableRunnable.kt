package xy.utils.thread.task

import android.os.SystemClock

/**
 * Keeps a Comparable task's own ordering in a priority queue while the pool times it.
 */
internal class ComparableRunnable(private val runnable: Runnable) : Runnable, Comparable<ComparableRunnable> {

    var createTimeMillis: Long = SystemClock.uptimeMillis()

    @Suppress("UNCHECKED_CAST")
    override fun compareTo(other: ComparableRunnable): Int =
        (runnable as Comparable<Any>).compareTo(other.runnable)

    override fun run() {
        runnable.run()
    }
}
