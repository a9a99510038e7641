package xy.utils.thread.task

import androidx.annotation.Size
import threadpool.ThreadPriority2

/**
 * [tPriority] 安卓线程优先级是从-20到19，而java的是1到10
 *
 * PS A Callable that returns a result and may throw an exception.
 * Implementors define a single method with no arguments called call.
 * The Callable interface is similar to Runnable, in that both are designed for classes whose
 * instances are potentially executed by another thread. A Runnable, however, does not return a
 * result.
 */
abstract class NamedCallable<V>(@Size(min = 3, max = 10) name: String,
                                tPriority: ThreadPriority2 = ThreadPriority2.MATCH_POOL,
                                extra: Map<String, String>? = null) : XYCallable<V>(name, tPriority, extra), XYCallableFuture<V>
