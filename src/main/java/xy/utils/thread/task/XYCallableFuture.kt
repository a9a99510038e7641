package xy.utils.thread.task

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/**
 * A callable that makes its own future task for a pool.
 */
interface XYCallableFuture<V> : Callable<V> {
    fun toFutureTask(): FutureTask<V> = FutureTask(this)
}
