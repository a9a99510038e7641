/*
 * Adapts Runnables and Callables bound for a thread pool into wrappers that carry a name, a
 * ThreadPriority and a creation timestamp, and turns them into FutureTasks that keep those
 * attributes. When the wrappers and runWithPriority run off the main looper thread, they rename
 * the current thread and set both its Java priority and its Process priority, then restore both in
 * a finally block. On the main thread they run the work unchanged. Getter helpers read the name,
 * priority, extras, Rx flag and timestamp back from whichever wrapper a task turned out to be, for
 * queue snapshots and logs. Separate helpers size pools from the CPU count, compare retry configs,
 * and post thread and queue dumps through postInfo in batches.
 */
package threadpool

import android.os.Looper
import android.os.Process
import android.os.SystemClock
import androidx.annotation.IntRange
import androidx.annotation.Size
import androidx.annotation.CheckResult
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import io.reactivex.internal.schedulers.ExecutorScheduler.ExecutorWorker
import java.util.ArrayList
import java.util.Queue
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.ThreadPoolExecutor
import kotlin.math.max
import kotlin.math.min
import io.reactivex.internal.schedulers.ScheduledDirectTask
import io.reactivex.internal.schedulers.ScheduledRunnable
import xy.utils.log.getCreateTime
import xy.utils.log.getExtra
import xy.utils.log.getRunnableName
import xy.utils.log.getThreadPriorityName
import xy.utils.log.getThreadStateName
import xy.utils.log.postError
import xy.utils.log.postInfo
import xy.utils.pool.PoolConfig
import xy.utils.retry.DefaultExpPolicy
import xy.utils.retry.DefaultPolicy
import xy.utils.retry.DefaultRepeatPolicy
import xy.utils.retry.GoExpPolicy
import xy.utils.retry.NoPolicy
import xy.utils.retry.PolicyPair
import xy.utils.retry.PoolPolicy
import xy.utils.retry.RetryConfig
import xy.utils.thread.task.ComparableRunnable
import xy.utils.thread.task.DelayedScheduledRunnable
import xy.utils.thread.task.InnerFutureTask
import xy.utils.thread.task.NamedCallable
import xy.utils.thread.task.NamedFutureTask
import xy.utils.thread.task.PriorityRunnable
import xy.utils.thread.task.TaskInfo
import xy.utils.thread.task.WrappedRunnable
import xy.utils.thread.task.XYCallable
import xy.utils.thread.task.XYCallableFuture
import xy.utils.thread.task.XYRunnableTask
import xy.utils.thread.task.XYTask
import xy.utils.threadpool.thread.XYThread
import threadpool.ThreadPriority2 as ThreadPriority

object LightHelper {
    /**
     * Matches a run of non-space characters, a hyphen, then digits. "pool-1-thread-3" matches,
     * because the greedy \S+ takes "pool-1-thread". A name with a space does not match. On a
     * match, the renaming code cuts at the last hyphen and appends the task name, so
     * "pool-1-thread-3" with name "net" becomes "pool-1-threadnet".
     */
    private const val DefaultPatternThread = "^[\\S]+-[\\d]+$"

    /**
     * Wraps on the first type that matches, so the order of the checks decides the wrapper. For
     * example, an XYRunnableTask that is also Comparable gets a WrappedRunnable, not a
     * ComparableRunnable. PriorityRunnable must be passed through before the fallback, because
     * InnerRunnableAdapter's init throws for it. ExecutorWorker gets ExecutorWorkerAdapter so its
     * thread is prefixed "Rx-". Anything unmatched becomes an unnamed MATCH_POOL
     * InnerRunnableAdapter.
     */
    @CheckResult
    @JvmStatic
    private fun adaptRunnable(runnable: Runnable): Runnable {
        return if (runnable is XYRunnableTask) {
            WrappedRunnable(runnable)
        } else if (runnable is NamedFutureTask<*>) {
            WrappedRunnable(runnable)
        } else if (runnable is XYTask) {
            WrappedRunnable(runnable)
        } else if (runnable is Comparable<*>) {
            ComparableRunnable(runnable)
        } else if (runnable is InnerRunnableAdapter || runnable is PriorityRunnable) {
            runnable
        } else if (runnable is ExecutorWorker) {
            ExecutorWorkerAdapter(runnable)
        } else if (runnable is ScheduledRunnable || runnable is InnerFutureTask<*>) {
            runnable
        } else {
            runnableToInnerRunnableAdapter(runnable, null)
        }
    }

    //Callable
    @CheckResult
    @JvmStatic
    fun <V> adaptCallable(callable: Callable<V>): Callable<V> {
        // XYCallable is returned as is rather than wrapped, because InnerCallableAdapter's init
        // throws for it. Rx ScheduledDirectTask or ScheduledRunnable callables are flagged isRx,
        // so while they run the thread name gets an "Rx-" prefix instead of a task name.
        return if (callable is XYCallable<*> || callable is InnerCallableAdapter<*>) {
            callable
        } else {
            InnerCallableAdapter(
                callable =  callable,
                name = null,
                priority = ThreadPriority.MATCH_POOL,
                isRx = callable is ScheduledDirectTask || callable is ScheduledRunnable
            )
        }
    }

    /**
     * Adapts a command without stamping its start time. wrapAndTrack is the variant that also
     * calls markStartTime.
     */
    @CheckResult
    @JvmStatic
    fun wrapCommand(command: Runnable): Runnable {
        return if (command is InnerCallableAdapter<*>) {
            command
        } else {
            adaptRunnable(command)
        }
    }
    /**
     * The returned adapter runs the original work, and its finally block calls schedulerCallback
     * even when that work throws. The result always runs at HIGH priority and keeps the source
     * name. Any other input type throws IllegalArgumentException; checkRunnable applies the same
     * rule up front.
     */
    @CheckResult
    @JvmStatic
    fun wrapSchedulerCallback(commandOriWrap: Runnable, schedulerCallback: () -> Unit): Runnable {
        return if (commandOriWrap is PriorityRunnable) {
            // The PriorityRunnable is wrapped in a lambda rather than passed directly, because
            // InnerRunnableAdapter's init rejects a PriorityRunnable.
            InnerRunnableAdapter(
                runnable = Runnable {
                    try {
                        commandOriWrap.run()
                    } finally {
                        schedulerCallback()
                    }
                },
                name = commandOriWrap.name,
                priority = ThreadPriority.HIGH
            )
        } else if (commandOriWrap is InnerRunnableAdapter) {
            // Unwraps to the inner runnable, so only the new adapter applies the name and
            // priority, instead of two nested adapters each renaming the thread.
            InnerRunnableAdapter(
                runnable = Runnable {
                    try {
                        commandOriWrap.runnable.run()
                    } finally {
                        schedulerCallback()
                    }
                },
                name = commandOriWrap.name,
                priority = ThreadPriority.HIGH
            )
        } else {
            throw IllegalArgumentException("The parameter 'runnable' must be the XYRunnable or InnerRunnableAdapter")
        }
    }
    @CheckResult
    @JvmStatic
    fun wrapFuture(runnable: Runnable, future: Future<*>?): Runnable {
        // The new adapter first blocks on future.get() so this task starts only after the earlier
        // one ends. An exception from get, such as a failure, cancellation or interruption, is
        // logged, and the inner runnable still runs from the finally block. With a null future it
        // runs at once. Priority is forced to HIGH.
        return if (runnable is InnerRunnableAdapter) {
            InnerRunnableAdapter(
                runnable = Runnable {
                    try {
                        future?.get()//这里需要等待上个任务
                    } catch (ex: Exception) {
                        postError(throwable = ex)
                    } finally {
                        runnable.runnable.run()
                    }
                },
                name = runnable.name,
                priority = ThreadPriority.HIGH
            )
        } else {
            throw IllegalArgumentException("The parameter 'runnable' must be the InnerRunnableAdapter")
        }
    }

    @CheckResult
    @JvmStatic
    fun runnableToCallable(
        @Size(min = 3L, max = 10L) name: String,
        priority: ThreadPriority = ThreadPriority.MATCH_POOL,
        runnable: Runnable
    ): Callable<*> {
        val callable = Executors.callable(runnable, null)

        // 将 Executors.Callable 转换为标准的 Callable
        return InnerCallableAdapter(
            name = name,
            callable = callable,
            priority = priority,
            isRx = false
        )
    }

    /**
     * Same as runnableToCallable, but every call returns the given result, and the caller can mark
     * the task as Rx.
     */
    @CheckResult
    @JvmStatic
    fun <T> runnableToCallableWithResult(
        @Size(min = 3L, max = 10L) name: String?,
        priority: ThreadPriority = ThreadPriority.MATCH_POOL,
        runnable: Runnable,
        result: T,
        isRx: Boolean = false
    ): Callable<T> {
        val callable = Executors.callable(runnable, result)

        // 将 Executors.Callable 转换为标准的 Callable
        return InnerCallableAdapter(
            name = name,
            callable = callable,
            priority = priority,
            isRx = isRx
        )
    }

    /**
     * Throws IllegalArgumentException if callable is an XYCallable, from InnerCallableAdapter's
     * init.
     */
    @CheckResult
    @JvmStatic
    fun <T> wrapCallable(
        @Size(min = 3L, max = 10L) name: String?,
        priority: ThreadPriority = ThreadPriority.MATCH_POOL,
        callable: Callable<T>,
        isRx: Boolean = false
    ): Callable<T> {
        return InnerCallableAdapter(
            name = name,
            callable = callable,
            priority = priority,
            isRx = isRx
        )
    }
    /**
     * The case is chosen by the first matching type. An XYTask keeps its own name and priority
     * when it is also a PriorityRunnable; otherwise it gets a null name and the default priority.
     * An InnerRunnableAdapter is unwrapped so the FutureTask holds the raw runnable plus the
     * adapter's name and priority. Only the fallback can set isRx, and it does so for
     * ExecutorWorker.
     */
    @JvmStatic
    fun <V> runnableToFutureTask(
        runnable: Runnable,
        value: V,
        defaultXYThreadPriority: ThreadPriority = ThreadPriority.MATCH_POOL
    ): FutureTask<V> {
        return when (runnable) {
            is XYTask -> {
                val isPriority = runnable is PriorityRunnable

                NamedFutureTask(
                    runnable = runnable,
                    result = value,
                    name = if (isPriority) (runnable as PriorityRunnable).name else null,
                    priority = if (isPriority) {
                        (runnable as PriorityRunnable).tPriority
                    } else {
                        defaultXYThreadPriority
                    },
                    isRx = false
                )
            }
            is InnerRunnableAdapter -> {
                InnerFutureTask(
                    runnable = runnable.runnable,
                    result = value,
                    name = runnable.name,
                    priority = runnable.priority,
                    isRx = false
                )
            }
            is PriorityRunnable -> {
                // Reached only for a PriorityRunnable that is not an XYTask; the two-argument
                // constructor is used here.
                InnerFutureTask(
                    runnable = runnable,
                    result = value
                )
            }
            else -> {
                InnerFutureTask(
                    runnable = runnable,
                    result = value,
                    name = null,
                    priority = defaultXYThreadPriority,
                    isRx = runnable is ExecutorWorker
                )
            }
        }
    }
    /**
     * Mirrors runnableToFutureTask for callables. XYTask is checked first, an InnerCallableAdapter
     * is unwrapped into its inner callable with the adapter's name and priority, and an
     * XYCallableFuture builds its own FutureTask.
     */
    @JvmStatic
    fun <V> callableToFutureTask(
        callable: Callable<V>,
        defaultXYThreadPriority: ThreadPriority = ThreadPriority.MATCH_POOL
    ): FutureTask<V> {
        return when (callable) {
            is XYTask -> {
                val isXyCallable = callable is XYCallable<*>

                NamedFutureTask(
                    callable = callable,
                    name = if (isXyCallable) (callable as XYCallable<*>).name else null,
                    priority = if (isXyCallable) {
                        (callable as XYCallable<*>).tPriority
                    } else {
                        defaultXYThreadPriority
                    },
                    isRx = false
                )
            }
            is InnerCallableAdapter<*> -> {
                // The smart cast gives InnerCallableAdapter<*>, so this unchecked cast restores V
                // for the inner callable handed to InnerFutureTask.
                callable as InnerCallableAdapter<V>
                InnerFutureTask(
                    callable = callable.callable,
                    name = callable.name,
                    priority = callable.priority,
                    isRx = false
                )
            }
            is XYCallable<*> -> {
                InnerFutureTask(
                    callable = callable as XYCallable<V>
                )
            }
            is XYCallableFuture<*> -> {
                (callable as XYCallableFuture<V>).toFutureTask()
            }
            else -> {
                // Rx callables (ScheduledDirectTask/ScheduledRunnable) take the given default priority and are marked isRx; any
                // other plain callable runs at MATCH_POOL.
                val isNPriority = callable is ScheduledDirectTask
                val priority = if (isNPriority || callable is ScheduledRunnable) {
                    defaultXYThreadPriority
                } else {
                    ThreadPriority.MATCH_POOL
                }
                val isRx = isNPriority || callable is ScheduledRunnable
                InnerFutureTask(
                    callable = callable,
                    name = null,
                    priority = priority,
                    isRx = isRx
                )
            }
        }
    }
    /**
     * Throws IllegalArgumentException if runnable is a PriorityRunnable, because of
     * InnerRunnableAdapter's init.
     */
    @CheckResult
    @JvmStatic
    fun runnableToInnerRunnableAdapter(
        runnable: Runnable,
        @Size(min = 3L, max = 10L) name: String?,
        priority: ThreadPriority = ThreadPriority.MATCH_POOL
    ): Runnable {
        return InnerRunnableAdapter(
            runnable = runnable,
            name = name,
            priority = priority
        )
    }
    /**
     * Wraps a scheduled future in a DelayedScheduledRunnable that carries the name, which
     * getRunnableName and getCreateTimeMillis can read back.
     */
    @JvmStatic
    fun <V> wrapScheduler(
        runnableScheduledFuture: RunnableScheduledFuture<V>,
        name: String
    ): RunnableScheduledFuture<V> {
        return DelayedScheduledRunnable(runnableScheduledFuture, name, true)
    }

    /**
     * Aligns suf into a column by adding fewer tabs as pre grows, counted in 8-byte steps of its
     * UTF-8 length. "\t1: main * " is 11 bytes, so 11/8 = 1 and three tabs are added. Non-ASCII
     * characters take two or more bytes each, so they use up the padding faster. At 32 bytes or
     * more no tab is added. The result always ends with a newline.
     */
    @JvmStatic
    fun appendTabs(pre: String,suf : String) : String{
        val bCount = pre.toByteArray(Charsets.UTF_8).size/8

        return when(bCount) {
            0 -> "$pre\t\t\t\t$suf\n"
            1 -> "$pre\t\t\t$suf\n"
            2 -> "$pre\t\t$suf\n"
            3 -> "$pre\t$suf\n"
            else -> "$pre$suf\n"
        }
    }
    /**
     * Works as an equivalence test, not an ordering. It returns 0 for the same instance, or for
     * PolicyPairs with equal repeat policies and matching exp policies. It returns 1 when one side
     * is the DefaultPolicy or NoPolicy sentinel and the other is a PolicyPair with the same
     * settings. Every other case returns -1.
     */
    @CheckResult
    @JvmStatic
    internal fun comparePolicy(one: RetryConfig, other: RetryConfig): Int {
        if(one === other) return 0

        // DefaultPolicy is treated as equal (1) to a PolicyPair of DefaultRepeatPolicy and
        // DefaultExpPolicy. Here other must be NoPolicy or a PolicyPair, or the cast throws
        // ClassCastException.
        if(one == DefaultPolicy){//第二个策略不是NoPolicy
            return if(other !is NoPolicy && (other as PolicyPair).repeatPolicy == DefaultRepeatPolicy && other.expPolicy == DefaultExpPolicy) 1 else -1
        }
        if(other == DefaultPolicy){//第一个策略不是NoPolicy
            return if(one !is NoPolicy && (one as PolicyPair).repeatPolicy == DefaultRepeatPolicy && one.expPolicy == DefaultExpPolicy) 1 else -1
        }
        // NoPolicy is treated as equal (1) to a PolicyPair of DefaultRepeatPolicy and PoolPolicy.
        // The cast requires the other side to be a PolicyPair.
        if(one == NoPolicy){//第二个重试策略不是没有重试策略，所以这里不能只返回 1
            return if((other as PolicyPair).repeatPolicy == DefaultRepeatPolicy && other.expPolicy == PoolPolicy) 1 else -1
        }
        if(other == NoPolicy){//同理这里不能只返回 1
            return if((one as PolicyPair).repeatPolicy == DefaultRepeatPolicy && one.expPolicy == PoolPolicy) 1 else -1
        }

        //以下都是重新配置的策略

        if(one.javaClass != other.javaClass){ return -1 }

        // Both sides already share a class, so these checks only rule out non-PolicyPair configs,
        // which compare as -1.
        if(other !is PolicyPair)return -1
        if(one !is PolicyPair)return -1

        if(one.repeatPolicy != other.repeatPolicy) return -1

        val oneExpPolicy = one.expPolicy
        val otherExpPolicy = other.expPolicy

        // If one side uses DefaultExpPolicy, the pair matches only when the other side does too.
        if(oneExpPolicy is DefaultExpPolicy) {
            return if(otherExpPolicy == DefaultExpPolicy) 0 else -1
        }else if(otherExpPolicy == DefaultExpPolicy) {
            return -1
        }

        // Past this point both exp policies must be GoExpPolicy, or the cast throws
        // ClassCastException. They match when their policyKey values are equal.
        if((oneExpPolicy as GoExpPolicy).policyKey == (otherExpPolicy as GoExpPolicy).policyKey){
            return 0
        }

        //都配置了自己喜欢的策略策略
        return -1
    }

    /**
     * Accepts exactly the two types that wrapSchedulerCallback can wrap, and throws the same
     * message for anything else.
     */
    @JvmStatic
    fun checkRunnable(command: Runnable) {
        if (command is PriorityRunnable || command is InnerRunnableAdapter) {
            //ok
        } else {
            throw IllegalArgumentException("The parameter 'runnable' must be the XYRunnable or InnerRunnableAdapter")
        }
    }
    /**
     * For example, with 8 CPUs and the default 64, min(9, 64) gives 9. With 1 CPU, min gives 2 and
     * the floor raises it to 3. An expectPool of 4 on 8 CPUs gives 4.
     */
    @CheckResult
    @JvmStatic
    fun computePoolSize(@IntRange(from = 1L, to = 64L) expectPool: Int = 64): Int {
        val cpuCount = PoolConfig.CPU_COUNT
        return clampPoolSize(cpuCount, expectPool)
    }
    @VisibleForTesting
    @JvmStatic
    internal fun clampPoolSize(@IntRange(from = 1L) cpuCount: Int, @IntRange(from = 1L, to = 64L) expectPool: Int = 64): Int {
        // The result is never below 3 and never above expectPool, except when expectPool is under
        // 3, in which case the floor of 3 still wins.
        return max(3, min(cpuCount + 1, expectPool))
    }

    /**
     * Not clamped: 4 CPUs give 9 threads and 16 CPUs give 33.
     */
    @CheckResult
    @JvmStatic
    fun defaultPoolSize(): Int {
        val cpuCount = PoolConfig.CPU_COUNT
        return doubleCpuPlusOne(cpuCount)
    }
    @VisibleForTesting
    @JvmStatic
    internal fun doubleCpuPlusOne(@IntRange(from = 1L) cpuCount: Int): Int {
        return 1 + (2 * cpuCount)
    }

    /**
     * Returns null for any callable that is not one of the three named wrappers.
     */
    @CheckResult
    @JvmStatic
    internal fun <V> getCallableName(callable: Callable<V>): String? {
        return if (callable is XYCallable<*>) {
            callable.name
        } else if (callable is NamedCallable<*>) {
            callable.name
        } else if (callable is InnerCallableAdapter<*>) {
            callable.name
        } else {
            null
        }
    }
    /**
     * Returns null for unknown callables, whereas getRunnablePriority falls back to MATCH_POOL for
     * unknown runnables.
     */
    @CheckResult
    @JvmStatic
    internal fun <V> getCallablePriority(callable: Callable<V>): ThreadPriority? {
        return if (callable is XYCallable<*>) {
            callable.tPriority
        } else if (callable is NamedCallable<*>) {
            callable.tPriority
        } else if (callable is InnerCallableAdapter<*>) {
            callable.priority
        } else {
            null
        }
    }
    /**
     * Reads the timestamp that was set when the wrapper was built or by markStartTime. The check
     * order matters for a type that implements several of these interfaces. A
     * RunnableScheduledFuture that is not a DelayedScheduledRunnable returns 0 without logging.
     * Any other unknown type logs an error and returns 0, so 0 means no timestamp is known.
     */
    @CheckResult
    @JvmStatic
    fun getCreateTimeMillis(r: Runnable): Long {
        return if (r is ComparableRunnable) {
            r.createTimeMillis
        } else if (r is WrappedRunnable) {
            r.createTimeMillis
        } else if (r is InnerRunnableAdapter) {
            r.createTimeMillis
        } else if (r is PriorityRunnable) {
            r.createTimeMillis
        } else if (r is ExecutorWorkerAdapter) {
            r.createTimeMillis
        } else if (r is InnerFutureTask<*>) {
            r.createTimeMillis
        } else if (r is DelayedScheduledRunnable<*>) {
            r.createTimeMillis
        } else if (r is RunnableScheduledFuture<*>) {
            //缺失
            0L
        } else {
            if (r is ExecutorWorker) {
                postError(message = "Note:ExecutorScheduler.ExecutorWorker was lost, need to be wrapped")
            } else {
                postError(message = "Note:${r.javaClass}:${r.getRunnableName()}'track was lost.")
            }
            0L
        }
    }
    /**
     * Only XYCallable, PriorityRunnable and InnerFutureTask carry extras; every other type gives
     * null.
     */
    @CheckResult
    @JvmStatic
    internal fun getRunnableExtras(runnable: Runnable): Map<String, String>? {
        return when (runnable) {
            is InnerRunnableAdapter -> null
            is XYCallable<*> -> {
                runnable.extra
            }
            is PriorityRunnable -> {
                runnable.extra
            }
            is Thread -> null
            is InnerFutureTask<*> -> {
                runnable.extra
            }
            else -> null
        }
    }
    /**
     * An InnerFutureTask without a name reports "Rx" when it is flagged as Rx, so Rx work is still
     * labelled in dumps. For a Thread, the thread's own name is returned.
     */
    @CheckResult
    @JvmStatic
    internal fun getRunnableName(runnable: Runnable): String? {
        return when (runnable) {
            is InnerRunnableAdapter -> {
                runnable.name
            }
            is XYCallable<*> -> {
                runnable.name
            }
            is PriorityRunnable -> {
                runnable.name
            }
            is Thread -> {
                runnable.name
            }
            is InnerFutureTask<*> -> {
                val runnableName = runnable.name
                if (runnableName != null) {
                    runnableName
                } else if (runnable.isRx) {
                    "Rx"
                } else {
                    null
                }
            }
            is DelayedScheduledRunnable<*> -> {
                runnable.name
            }
            else -> null
        }
    }
    /**
     * A Thread's Java priority is mapped to the first enum constant whose tId equals it, falling
     * back to MATCH_POOL. Unknown types also get MATCH_POOL, so null can come only from a
     * wrapper's own nullable priority.
     */
    @CheckResult
    @JvmStatic
    internal fun getRunnablePriority(runnable: Runnable): ThreadPriority? {
        return when (runnable) {
            is InnerRunnableAdapter -> {
                runnable.priority
            }
            is XYCallable<*> -> {
                runnable.tPriority
            }
            is PriorityRunnable -> {
                runnable.tPriority
            }
            is Thread -> {
                ThreadPriority.values().firstOrNull { it.tId == runnable.priority } ?: ThreadPriority.MATCH_POOL
            }
            is InnerFutureTask<*> -> {
                runnable.priority
            }
            else -> {
                ThreadPriority.MATCH_POOL
            }
        }
    }
    @CheckResult
    @JvmStatic
    internal fun getPriorityName(runnable: Runnable): String? {
        // Any priority not listed here, including null, gives a null name.
        return when (getRunnablePriority(runnable)) {
            ThreadPriority.HIGH -> "high"
            ThreadPriority.NORMAL -> "normal"
            ThreadPriority.LOW -> "low"
            ThreadPriority.MATCH_POOL -> "matchPool"
            else -> null
        }
    }
    /**
     * Builds one TaskInfo per task still waiting in the executor's queue, in queue order; a null
     * executor gives null. Running tasks are not included, because only the queue is read. The
     * queue is iterated while the pool may be changing it, so the list is a best-effort snapshot.
     */
    @CheckResult
    @JvmStatic
    fun getQueueInfo(threadPoolExecutor: ThreadPoolExecutor?): List<TaskInfo>? {
        if (threadPoolExecutor == null) return null
        val queue: MutableCollection<Runnable?> = threadPoolExecutor.queue ?: return null

        val infoList =
            ArrayList<TaskInfo>(if (queue is Collection<*>) queue.size else 10)
        val iterator: MutableIterator<Runnable?> = queue.iterator()
        while (iterator.hasNext()) {
            val runnable = iterator.next()
            val ptime: Long = runnable!!.getCreateTime()
            // Gives the whole seconds since the task was stamped, or -1 if it has no timestamp. A
            // stamp of 10000 with uptime 25500 gives 15. This relies on the stamp being taken on
            // SystemClock.uptimeMillis, as markStartTime does.
            val createTime: Long = if (ptime <= 0) -1 else (SystemClock.uptimeMillis() - ptime) / 1000

            val info = TaskInfo(
                runnable.getRunnableName(),
                runnable.getThreadPriorityName(),
                createTime,
                false,
                -1,
                false,
                runnable.getExtra()
            )

            infoList.add(info)
        }

        return infoList
    }

    /**
     * Function form of the adapters' run logic, for a block that returns a value. The previous
     * thread name and both priorities are restored in the finally block, even when exc throws.
     */
    @CheckResult
    @JvmStatic
    internal fun <T> runWithPriority(
        @Size(min = 3L, max = 10L) name: String?,
        priority: ThreadPriority,
        isRx: Boolean = false, exc: () -> T
    ): T {
        // On the main looper thread the block runs with no renaming or priority change, so the UI
        // thread's name and priority are never touched here.
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        if (isMainThread) {
            // 如果在主线程，直接执行
            return exc()
        }

        //设置线程名称
        val thread: Thread = Thread.currentThread()
        val oldName: String? = thread.name
        // If the thread already carries the requested name, it is neither renamed nor restored
        // afterwards.
        val isSameName = (name == oldName)
        if (!isSameName) {
            // The Rx case takes precedence and prefixes "Rx-" even when name is null.
            if (isRx) {
                Thread.currentThread().name = "Rx-$oldName"
            } else if (!name.isNullOrBlank()) {
                if (java.util.regex.Pattern.matches(DefaultPatternThread, oldName)) {
                    val index: Int = oldName!!.lastIndexOf("-")
                    Thread.currentThread().name = oldName.substring(0, index) + name
                } else {
                    // A name that does not match the pattern simply gets the task name appended:
                    // "Worker" with "net" becomes "Workernet".
                    Thread.currentThread().name = oldName + name
                }
            }
        }

        // Both priorities are recorded before any change so the finally block can put back the
        // exact previous values.
        val tId = Process.myTid()
        val oldPriority: Int = Process.getThreadPriority(tId)
        val oldJavaPriority = Thread.currentThread().priority
        // Only the Java priority is compared with priority.tId. When they already match, neither
        // priority is changed or re-read.
        val isSame = oldJavaPriority == priority.tId

        // 设置线程优先级
        if (!isSame && priority != ThreadPriority.MATCH_POOL) {
            Thread.currentThread().priority = priority.tId
        }

        // Setting the Java priority can also change the Process priority on Android, so the code
        // reads it again before deciding whether to call setThreadPriority.
        val oAPriority: Int = if (!isSame) {
            Process.getThreadPriority(tId)
        } else {
            oldPriority
        }

        // MATCH_POOL never changes either priority, so the thread keeps whatever the pool gave it.
        if (oAPriority != priority.aId && priority != ThreadPriority.MATCH_POOL) {
            Process.setThreadPriority(tId, priority.aId)
        }

        try {
            return exc()
        } finally {
            //恢复原来的线程名称
            if (!isSameName) {
                if (isRx) {
                    Thread.currentThread().name = oldName
                } else if (!name.isNullOrBlank()) {
                    Thread.currentThread().name = oldName
                }
            }

            // 恢复原来的优先级
            if (!isSame && priority != ThreadPriority.MATCH_POOL) {
                Thread.currentThread().priority = oldJavaPriority
            }

            // When isSame, the target aId stands in for the current value. The Process priority is
            // then reset only if the old value differed from aId, although it was never changed in
            // that case.
            val oBPriority = if (!isSame) {
                Process.getThreadPriority(tId)
            } else {
                priority.aId
            }

            if (oldPriority != oBPriority && priority != ThreadPriority.MATCH_POOL) {
                Process.setThreadPriority(tId, oldPriority)
            }
        }
    }
    /**
     * Only InnerFutureTask carries an Rx flag among runnables; every other type reports false.
     */
    @CheckResult
    @JvmStatic
    internal fun isRx(runnable: Runnable): Boolean {
        return when (runnable) {
            is InnerRunnableAdapter -> {
                false
            }
            is XYCallable<*> -> {
                false
            }
            is PriorityRunnable -> {
                false
            }
            is Thread -> {
                false
            }
            is InnerFutureTask<*> -> {
                runnable.isRx
            }
            else-> false
        }
    }
    /**
     * Only the keys of Thread.getAllStackTraces are used; the stacks are discarded. The header is
     * posted first, then rows in batches of 50, so 120 threads post rows 1–50, 51–100, and finally
     * 101–120 with the footnote. A "*" marks a thread that is not an XYThread. Names are cut to 29
     * characters before appendTabs aligns the state column.
     */
    @WorkerThread
    @JvmStatic
    fun dumpAllThreads() {
        val startTime = System.nanoTime()
        val threadSet: MutableMap<Thread, Array<StackTraceElement?>?> =
            Thread.getAllStackTraces()

        if (!threadSet.isEmpty()) {// 线程列表
            val threadInfo = StringBuilder("")
            threadInfo.append("\n\t" + threadSet.size + " Threads List:\n")
            threadInfo.append("\tNAME\t\t\t\tSTATE\n")
            postInfo(threadInfo.toString())
            threadInfo.clear()

            val list = ArrayList<Thread>()
            for (key in threadSet.keys) {
                if (key != null) {
                    list.add(key)
                }
            }

            var count = 0
            for (key in list) {
                // count can only go negative after the Int wraps past its maximum, and then the
                // method throws instead of printing wrong indexes.
                if (count < 0) { // overflow
                    throw ArithmeticException("Index overflow has happened.")
                }
                // The earlier 50 rows are posted when count reaches 51, 101 and so on, before the
                // new row is appended.
                count++

                if (count != 1 && count % 50 == 1) {
                    postInfo(threadInfo.toString())
                    threadInfo.clear()
                }
                val flag = if(key is XYThread)" " else "*"
                val stateName = key.getThreadStateName()
                val name = "$count: ${key.name}"
                threadInfo.append(
                    (if(count == 1) "\n" else "") + appendTabs("\t${name.substring(0, if(name.length > 29)29 else name.length)} $flag ", stateName)
                )
            }
            threadInfo.append("\n")
            threadInfo.append("* mark that it's not 'XY' otherwise it's be marked as 'XY'.")

            postInfo(threadInfo.toString())
            threadInfo.clear()
        }

        val costTimeNanos = System.nanoTime() - startTime
        // Converts nanoseconds to milliseconds as a Float: 2,500,000 ns prints as 2.50.
        val costTimeMillis = costTimeNanos / 1000000.0f
        postInfo(
            String.format("\tJava Threads Info Cost: %.2f millis\n\n", costTimeMillis)
        )
    }
    @WorkerThread
    @JvmStatic
    fun dumpWaitingRunnables(poolName: String, qSize: Int, queue: Queue<Runnable>) {
        val startTime = System.nanoTime()

        if (qSize > 0) {
            val info = StringBuilder("")
            info.append("$poolName: $qSize Waiting Runnable List:\n")
            val waitingList = StringBuilder("")

            var index = 0
            var firstTime: Long = 0
            var lastTime: Long = 0
            for (runnable in queue) {
                if (index < 0) { // overflow
                    throw ArithmeticException("Index overflow has happened.")
                }
                index++

                // never true: the list is only posted once, after the loop
                if (index - 1 != 0 && index == 1) {
                    postInfo(waitingList.toString())
                    waitingList.clear()
                }
                // The first task's time goes into firstTime and each later task overwrites
                // lastTime, so lastTime ends as the last task's time.
                if (index == 1) {
                    firstTime = runnable?.getCreateTime() ?: 0L
                } else {
                    lastTime = runnable?.getCreateTime() ?: 0L
                }

                val runnableName = runnable?.getRunnableName()
                val name = "$index: ${runnableName ?: "--"}"
                waitingList.append(appendTabs(if(name.length > 31) "${name.substring(0, 31)} " else name, "createTime:${runnable.getCreateTime()}"))
            }

            // The rate is skipped when a timestamp is 0 or both are equal, which avoids dividing
            // by zero. With a single task, lastTime stays 0, so no rate is shown.
            if (firstTime != 0L && lastTime != 0L && firstTime != lastTime) {
                val t2f = (lastTime - firstTime) / 1000f
                // 20 tasks with stamps 1000 and 5000 give t2f = 4.0 s and 5.00 per second.
                val throughput = index / t2f
                waitingList.append(String.format("\n thread num:%.2f/s", throughput))
            }

            waitingList.append('\n')
            postInfo(waitingList.toString())
        }

        val costTimeNanos = System.nanoTime() - startTime
        val costTimeMillis = costTimeNanos / 1000000.0f
        postInfo(
            String.format("\tRunnable Info Cost: %.2f millis\n\n", costTimeMillis)
        )
    }
    @WorkerThread
    @JvmStatic
    fun dumpThreadGroup() {
        val startTime = System.nanoTime()

        val curThread: Thread = Looper.getMainLooper().thread
        val group = curThread.threadGroup
        if (group != null) {
            // activeCount is an estimate, and enumerate fills at most that many slots. Any slot
            // left empty stays null and is skipped below.
            val activeCount = group.activeCount()
            if (activeCount > 0) {
                val threads = arrayOfNulls<Thread>(activeCount)
                group.enumerate(threads)

                val threadInfo = StringBuilder("")
                threadInfo.append("\n\t$activeCount Threads List:\n")
                threadInfo.append("\tNAME\t\t\t\tSTATE\n")
                postInfo(
                    threadInfo.toString()
                )
                threadInfo.clear()

                val list = ArrayList<Thread>()
                for (index in threads.indices) {
                    val thread = threads[index]
                    if (thread != null) {
                        list.add(thread)
                    }
                }

                var count = 0
                val postRecord = StringBuilder("")
                for (key in list) {
                    if (count < 0) { // overflow
                        throw ArithmeticException("Index overflow has happened.")
                    }
                    count++

                    if (count != 1 && count % 50 == 1) {
                        postInfo(
                            postRecord.toString()
                        )
                        postRecord.clear()
                    }

                    val flag = if(key is XYThread)" " else "*"
                    val stateName = key.getThreadStateName()
                    val name = "$count: ${key.name}"
                    postRecord.append(
                        (if(count == 1) "\n" else "") + appendTabs("\t${name.substring(0, if(name.length > 29)29 else name.length)} $flag ", stateName)
                    )
                }
                postRecord.append('\n')
                postRecord.append("* mark that it's not 'XY' otherwise it's be marked as 'XY'.")

                postInfo(
                    postRecord.toString()
                )
                postRecord.clear()
            }
        }

        val costTimeNanos = System.nanoTime() - startTime
        val costTimeMillis = costTimeNanos / 1000000.0f
        postInfo(
            String.format("\tThread Group Info  Cost: %.2f millis\n\n", costTimeMillis)
        )
    }

    /**
     * Resets the timestamp to now, so the waiting time in dumps is measured from submission rather
     * than construction. Unsupported types are only logged, and their time stays unknown.
     */
    @JvmStatic
    fun markStartTime(command: Runnable) {
        if (command is ComparableRunnable) {
            command.createTimeMillis = SystemClock.uptimeMillis()
        } else if (command is WrappedRunnable) {
            command.createTimeMillis = SystemClock.uptimeMillis()
        } else if (command is InnerRunnableAdapter){
            command.createTimeMillis = SystemClock.uptimeMillis()
        } else if (command is PriorityRunnable) {
            command.createTimeMillis = SystemClock.uptimeMillis()
        } else if (command is ExecutorWorkerAdapter) {
            command.createTimeMillis = SystemClock.uptimeMillis()
        } else if (command is InnerFutureTask<*>) {
            command.createTimeMillis = SystemClock.uptimeMillis()
        } else {
            postError(message = "Note:${command.javaClass}:${command.getRunnableName()} don't support, " + if(command is ExecutorWorker) "ExecutorScheduler.ExecutorWorker was lost, and you need to wrap it." else "")
        }
    }
    /**
     * The stamp is put on the returned wrapper, because that is the object the pool queues and
     * getCreateTimeMillis reads.
     */
    @CheckResult
    @JvmStatic
    fun wrapAndTrack(command: Runnable): Runnable {
        val runnable = adaptRunnable(command)
        markStartTime(runnable)
        return runnable
    }
    /**
     * The cast always holds, because wrapSchedulerCallback returns an InnerRunnableAdapter or
     * throws. The stamp replaces the one set at construction.
     */
    @CheckResult
    @JvmStatic
    fun wrapSchedulerAndTrack(commandOriWrap: Runnable, schedulerCallback: () -> Unit): Runnable {
        return wrapSchedulerCallback(commandOriWrap, schedulerCallback).also {
            (it as InnerRunnableAdapter).createTimeMillis = SystemClock.uptimeMillis()
        }
    }

    // region Inner Runnable Class
    class ExecutorWorkerAdapter(
        val executorWorker: ExecutorWorker,
        val priority: ThreadPriority = ThreadPriority.MATCH_POOL
    ) : Runnable {
        /**
         * Stamped at construction and overwritten by markStartTime. adaptRunnable builds this
         * adapter with MATCH_POOL, so by default only the "Rx-" rename applies and the priority
         * steps are skipped.
         */
        var createTimeMillis: Long = SystemClock.uptimeMillis()

        private fun createAction() : () -> Unit {
            val r = executorWorker

            return { r.run() }
        }

        override fun run() {
            val threadPriority = priority
            val action: () -> Unit = createAction()
            val isMainThread = Looper.getMainLooper() == Looper.myLooper()
            if (isMainThread) {
                // 如果在主线程，直接执行
                action.invoke()
                return
            }

            //设置线程名称
            val thread: Thread = Thread.currentThread()
            val oldName: String? = thread.name
            // A non-null thread name always gets the "Rx-" prefix here, and the finally block puts
            // the old name back.
            if (oldName != null) {
                Thread.currentThread().name = "Rx-$oldName"
            }

            val tId = Process.myTid()
            val oldPriority: Int = Process.getThreadPriority(tId)
            val oldJavaPriority = Thread.currentThread().priority
            // The priority steps follow the same rules as runWithPriority, with the adapter's
            // priority as the target.
            val isSame = oldJavaPriority == threadPriority.tId

            // 设置线程优先级
            if (!isSame && threadPriority != ThreadPriority.MATCH_POOL) {
                Thread.currentThread().priority = threadPriority.tId
            }

            val oAPriority: Int = if (!isSame) {
                Process.getThreadPriority(tId)
            } else {
                oldPriority
            }

            if (oAPriority != threadPriority.aId && threadPriority != ThreadPriority.MATCH_POOL) {
                Process.setThreadPriority(tId, threadPriority.aId)
            }

            try {
                action.invoke()
            } finally {
                //恢复原来的线程名称
                if (oldName != null) {
                    Thread.currentThread().name = oldName
                }

                // 恢复原来的优先级
                if (!isSame && threadPriority != ThreadPriority.MATCH_POOL) {
                    Thread.currentThread().priority = oldJavaPriority
                }

                val oBPriority = if (!isSame) {
                    Process.getThreadPriority(tId)
                } else {
                    threadPriority.aId
                }

                if (oldPriority != oBPriority && threadPriority != ThreadPriority.MATCH_POOL) {
                    Process.setThreadPriority(tId, oldPriority)
                }
            }
        }
    }
    /**
     * Carries a plain runnable with an optional name, a priority and a timestamp. run() applies
     * the name and priority around the inner runnable and restores them afterwards. Unlike
     * InnerCallableAdapter, it never adds an "Rx-" prefix.
     */
    class InnerRunnableAdapter(
        val runnable: Runnable,
        @Size(min = 3L, max = 10L) val name: String?,
        val priority: ThreadPriority = ThreadPriority.MATCH_POOL
    ) : Runnable {
        /**
         * 创建时间
         */
        var createTimeMillis: Long = 0L

        /**
         * Rejecting a PriorityRunnable is why wrapSchedulerCallback wraps one in a lambda before
         * building this adapter.
         */
        init {
           if (runnable is PriorityRunnable) {
               throw IllegalArgumentException("If you pass the parameter 'XYRunnable', please use the class 'XYRunnable' directly.")
           }

            createTimeMillis = SystemClock.uptimeMillis()
        }

        private fun createAction() : () -> Unit {
            val r = runnable

            return { r.run() }
        }

        override fun run() {
            val threadName = name
            val threadPriority = priority
            val action: () -> Unit = createAction()
            val isMainThread = Looper.getMainLooper() == Looper.myLooper()
            if (isMainThread) {
                // 如果在主线程，直接执行
                action.invoke()
                return
            }

            //设置线程名称
            val thread: Thread = Thread.currentThread()
            val oldName: String? = thread.name
            val isSameName = (threadName == oldName)
            if (!isSameName) {
                // A null or blank name leaves the thread name alone, and the restore block below
                // then skips it too.
                if (!threadName.isNullOrBlank()) {
                    if (java.util.regex.Pattern.matches(DefaultPatternThread, oldName)) {
                        val index: Int = oldName!!.lastIndexOf("-")
                        Thread.currentThread().name = oldName.substring(0, index) + threadName
                    } else {
                        Thread.currentThread().name = oldName + threadName
                    }
                }
            }

            val tId = Process.myTid()
            val oldPriority: Int = Process.getThreadPriority(tId)
            val oldJavaPriority = Thread.currentThread().priority
            // The priority handling matches runWithPriority: nothing changes for MATCH_POOL or
            // when the Java priority already equals tId.
            val isSame = oldJavaPriority == threadPriority.tId

            // 设置线程优先级
            if (!isSame && threadPriority != ThreadPriority.MATCH_POOL) {
                Thread.currentThread().priority = threadPriority.tId
            }

            val oAPriority: Int = if (!isSame) {
                Process.getThreadPriority(tId)
            } else {
                oldPriority
            }

            if (oAPriority != threadPriority.aId && threadPriority != ThreadPriority.MATCH_POOL) {
                Process.setThreadPriority(tId, threadPriority.aId)
            }

            try {
                action.invoke()
            } finally {
                //恢复原来的线程名称
                if (!isSameName) {
                    if (!threadName.isNullOrBlank()) {
                        Thread.currentThread().name = oldName
                    }
                }

                // 恢复原来的优先级
                if (!isSame && threadPriority != ThreadPriority.MATCH_POOL) {
                    Thread.currentThread().priority = oldJavaPriority
                }

                val oBPriority = if (!isSame) {
                    Process.getThreadPriority(tId)
                } else {
                    threadPriority.aId
                }

                if (oldPriority != oBPriority && threadPriority != ThreadPriority.MATCH_POOL) {
                    Process.setThreadPriority(tId, oldPriority)
                }
            }
        }

        override fun toString(): String {
            return "InnerRunnableAdapter(runnable=$runnable, name=$name, priority=$priority, createTimeMillis=$createTimeMillis)"
        }
    }
    /**
     * Callable counterpart of InnerRunnableAdapter, with an isRx flag. call() renames the thread
     * and sets its priorities, returns the inner callable's result, and restores the thread in the
     * finally block before the value or exception reaches the caller.
     */
    class InnerCallableAdapter<V>(
        @Size(min = 3L, max = 10L) val name: String?,
        val priority: ThreadPriority = ThreadPriority.MATCH_POOL,
        val callable: Callable<V>,
        val isRx : Boolean = false
    ) : Callable<V> {
        /**
         * 创建时间
         */
        var createTimeMillis: Long = 0L

        /**
         * Rejecting XYCallable is why adaptCallable returns XYCallable unchanged instead of
         * wrapping it.
         */
        init {
            if (callable is XYCallable<*>) {
                throw IllegalArgumentException("If you pass the parameter 'XYCallable', please use the class 'XYCallable' directly.")
            }
            createTimeMillis = SystemClock.uptimeMillis()
        }
        private fun createAction() : () -> V {
            val r = callable

            return { r.call() }
        }

        override fun call(): V {
            val threadName = name
            val threadPriority = priority
            val isRxTask = isRx
            val action: () -> V = createAction()
            val isMainThread = Looper.getMainLooper() == Looper.myLooper()
            if (isMainThread) {
                // 如果在主线程，直接执行
                return action.invoke()
            }

            //设置线程名称
            val thread: Thread = Thread.currentThread()
            val oldName: String? = thread.name
            val isSameName = (threadName == oldName)
            if (!isSameName) {
                // The Rx flag takes precedence over the name, so an Rx task with a name still gets
                // only the "Rx-" prefix.
                if (isRxTask) {
                    Thread.currentThread().name = "Rx-$oldName"
                } else if (!threadName.isNullOrBlank()) {
                    if (java.util.regex.Pattern.matches(DefaultPatternThread, oldName)) {
                        val index: Int = oldName!!.lastIndexOf("-")
                        Thread.currentThread().name = oldName.substring(0, index) + threadName
                    } else {
                        Thread.currentThread().name = oldName + threadName
                    }
                }
            }

            val tId = Process.myTid()
            val oldPriority: Int = Process.getThreadPriority(tId)
            val oldJavaPriority = Thread.currentThread().priority
            // The priority handling matches runWithPriority: nothing changes for MATCH_POOL or
            // when the Java priority already equals tId.
            val isSame = oldJavaPriority == threadPriority.tId

            // 设置线程优先级
            if (!isSame && threadPriority != ThreadPriority.MATCH_POOL) {
                Thread.currentThread().priority = threadPriority.tId
            }

            val oAPriority: Int = if (!isSame) {
                Process.getThreadPriority(tId)
            } else {
                oldPriority
            }

            if (oAPriority != threadPriority.aId && threadPriority != ThreadPriority.MATCH_POOL) {
                Process.setThreadPriority(tId, threadPriority.aId)
            }

            try {
                return action.invoke()
            } finally {
                //恢复原来的线程名称
                if (!isSameName) {
                    if (isRxTask) {
                        Thread.currentThread().name = oldName
                    } else if (!threadName.isNullOrBlank()) {
                        Thread.currentThread().name = oldName
                    }
                }

                // 恢复原来的优先级
                if (!isSame && threadPriority != ThreadPriority.MATCH_POOL) {
                    Thread.currentThread().priority = oldJavaPriority
                }

                val oBPriority = if (!isSame) {
                    Process.getThreadPriority(tId)
                } else {
                    threadPriority.aId
                }

                if (oldPriority != oBPriority && threadPriority != ThreadPriority.MATCH_POOL) {
                    Process.setThreadPriority(tId, oldPriority)
                }
            }
        }

        override fun toString(): String {
            return "InnerCallableAdapter(name=$name, priority=$priority, callable=$callable, isRx=$isRx, createTimeMillis=$createTimeMillis)"
        }
    }
    //endregion Inner Runnable Class
}
