/*
 * Wraps a pool's scheduled future and passes each Future and Delayed call straight through to it.
 * Around that, it runs the work under the task's name when renameThread is set and records a
 * creation time.
 */
package xy.utils.thread.task

import android.os.SystemClock
import threadpool.LightHelper
import threadpool.ThreadPriority2
import java.util.concurrent.Delayed
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A scheduled task of a pool, run under its name (when renameThread) and timed from its creation.
 */
internal class DelayedScheduledRunnable<V>(
    private val future: RunnableScheduledFuture<V>,
    val name: String,
    private val renameThread: Boolean
) : RunnableScheduledFuture<V> {

    /**
     * Taken from the uptime clock, so wall-clock changes do not move it.
     */
    var createTimeMillis: Long = SystemClock.uptimeMillis()

    override fun run() {
        if (renameThread) {
            LightHelper.runWithPriority(name, ThreadPriority2.MATCH_POOL) { future.run() }
        } else {
            future.run()
        }
    }

    override fun isPeriodic(): Boolean = future.isPeriodic

    override fun getDelay(unit: TimeUnit): Long = future.getDelay(unit)

    /**
     * Another wrapper is unwrapped first, so inner futures compare with each other as they would
     * unwrapped.
     */
    override fun compareTo(other: Delayed): Int =
        future.compareTo(if (other is DelayedScheduledRunnable<*>) other.future else other)

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = future.cancel(mayInterruptIfRunning)

    override fun isCancelled(): Boolean = future.isCancelled

    override fun isDone(): Boolean = future.isDone

    override fun get(): V = future.get()

    override fun get(timeout: Long, unit: TimeUnit): V = future.get(timeout, unit)
}
