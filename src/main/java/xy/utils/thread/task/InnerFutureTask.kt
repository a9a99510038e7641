/*
 * Wraps work in a FutureTask that carries a service name, a ThreadPriority2, optional string
 * extras, an Rx flag and a creation time. XYCallable and PriorityRunnable inputs are passed to
 * FutureTask as they are and supply their own name, priority and extras. Plain Callable or
 * Runnable inputs are first passed through LightHelper with the given name, priority and Rx flag,
 * and get no extras.
 */
package xy.utils.thread.task

import android.os.SystemClock
import androidx.annotation.Size
import threadpool.LightHelper
import threadpool.ThreadPriority2
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

open class InnerFutureTask<T>: FutureTask<T> {
    constructor(callable: XYCallable<T>) : super(callable) {
        isRx = false
        name = callable.name
        priority = callable.tPriority
        extra = callable.extra
    }

    constructor(callable:Callable<T>, @Size(min = 3, max = 10) name: String?,
                         priority: ThreadPriority2 = ThreadPriority2.MATCH_POOL,
                         isRx: Boolean = false
    ) : super(callable.run{
        // The wrapped Callable, not the caller's, is what FutureTask runs.
        LightHelper.wrapCallable(name, priority, this@run, isRx)
    }){
        this.isRx = isRx
        this.name = name
        this.priority = priority
        this.extra = null
    }

    constructor(runnable: Runnable, result: T, @Size(min = 3, max = 10) name: String?,
                         priority: ThreadPriority2 = ThreadPriority2.MATCH_POOL,
                         isRx: Boolean = false
    ) : super(runnable.run {
        LightHelper.runnableToCallableWithResult(name, priority, this@run, result, isRx)
    }){
        this.isRx = isRx
        this.name = name
        this.priority = priority
        this.extra = null
    }

    /**
     * Unlike the Runnable constructor above, this one hands the runnable to FutureTask without
     * LightHelper wrapping.
     */
    constructor(runnable:PriorityRunnable, result: T) : super(runnable, result) {
        isRx = false
        name = runnable.name
        priority = runnable.tPriority
        extra = runnable.extra
    }

    /**
     * Uptime-based, so it does not move when the wall clock is changed.
     */
    var createTimeMillis: Long = SystemClock.uptimeMillis()
    //service name
    val name:String?
    val priority: ThreadPriority2
    val extra:Map<String, String>?
    val isRx:Boolean
}
