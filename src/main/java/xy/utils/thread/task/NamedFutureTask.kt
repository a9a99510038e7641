/*
 * Future task that runs a LightHelper-wrapped callable built from the given name, priority and Rx
 * flag. It keeps the unwrapped argument as XYTask, so order() and queuePriority() answer from the
 * caller's task, not from the wrapper.
 */
package xy.utils.thread.task

import androidx.annotation.Size
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import threadpool.LightHelper
import threadpool.ThreadPriority2

internal class NamedFutureTask<T> : FutureTask<T> , XYTask {
    private val queuePriority : XYTask

    constructor(callable : Callable<T> , @Size(min = 3 , max = 10)  name : String? , priority : ThreadPriority2 = ThreadPriority2.MATCH_POOL , isRx : Boolean = false) : super(LightHelper.wrapCallable(name , priority , callable , isRx)) {
        // The argument must also implement XYTask, or this cast throws ClassCastException; the
        // runnable constructor below has the same precondition.
        queuePriority = (callable as XYTask)
    }

    constructor(runnable : Runnable , result : T , @Size(min = 3 , max = 10)  name : String? , priority : ThreadPriority2 = ThreadPriority2.MATCH_POOL , isRx : Boolean = false) : super(LightHelper.runnableToCallableWithResult(name , priority , runnable , result , isRx)) {
        queuePriority = (runnable as XYTask)
    }

    override fun order(): Int {
        return queuePriority.order()
    }

    override fun queuePriority(): Int {
        return queuePriority.queuePriority()
    }
}
