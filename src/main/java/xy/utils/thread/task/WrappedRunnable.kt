/*
 * Priority-queue element wrapping a runnable that implements XYTask. It delegates run() and orders
 * elements by the task's queuePriority() and then order().
 */
package xy.utils.thread.task

import android.os.SystemClock

internal class WrappedRunnable : Runnable , Comparable<WrappedRunnable> {
    /** 任务被创建的时间 */
    var createTimeMillis : Long = SystemClock.uptimeMillis()

    private val queuePriority : XYTask
    private val runnable : Runnable

    constructor(runnable : XYRunnableTask) {
        queuePriority = runnable
        this.runnable = runnable
    }

    constructor(futureTask : NamedFutureTask < * >) {
        queuePriority = futureTask
        this.runnable = futureTask
    }

    constructor(runnable : Runnable) {
        // The argument must implement XYTask, or this cast throws ClassCastException.
        queuePriority = runnable as XYTask
        this.runnable = runnable
    }

    /**
     * Higher queuePriority sorts first: with 5 against 3 the result is -2, so this goes ahead. On
     * a tie, lower order sorts first: 1 against 4 gives -3. createTimeMillis plays no part.
     */
    override fun compareTo(other : WrappedRunnable) : Int { // 越大次数先执行
        val p1 = this.queuePriority.queuePriority()
        val p2 = other.queuePriority.queuePriority()
        return if (p1 == p2) {
            val order1 = this.queuePriority.order()
            val order2 = other.queuePriority.order()
            order1 - order2
        } else {
            p2 - p1
        }
    }

    override fun run() {
        runnable.run()
    }
}
