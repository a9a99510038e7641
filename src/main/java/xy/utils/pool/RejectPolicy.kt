/*
 * Maps each policy to its standard ThreadPoolExecutor rejection handler: throw, drop the new task,
 * drop the oldest queued task, or run the task on the submitting thread.
 */
package xy.utils.pool

import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/**
 * What a full pool does with one more task.
 */
enum class RejectPolicy {
    ABORT,
    DISCARD,
    DISCARD_OLDEST,
    CALLER_RUNS;

    fun toHandler(): RejectedExecutionHandler = when (this) {
        ABORT -> ThreadPoolExecutor.AbortPolicy()
        DISCARD -> ThreadPoolExecutor.DiscardPolicy()
        DISCARD_OLDEST -> ThreadPoolExecutor.DiscardOldestPolicy()
        CALLER_RUNS -> ThreadPoolExecutor.CallerRunsPolicy()
    }
}
