/*
 * Extends a scheduled thread pool so that every task it runs is measured and reported: how long it
 * queued past its delay, how long it ran, and whether it finished, was cancelled or failed. A
 * one-shot schedule call wraps the task and records its hash in delayTimeMap before handing it to
 * the base executor; the base executor then calls decorateTask, which finds that entry, removes it
 * and names the future. On the worker thread, beforeExecute records the wait and adds a TaskInfo
 * to runningTaskMap, and afterExecute removes it, sorts the outcome and posts the cost to the
 * monitor looper. delayTimeMap is guarded by its own lock, and the wait-time window by the pool's
 * monitor.
 */
package threadpool

import android.os.SystemClock
import android.util.SparseLongArray
import androidx.annotation.CallSuper
import androidx.annotation.GuardedBy
import androidx.annotation.IntRange
import androidx.annotation.Size
import app.util.thread.ThreadUtils
import app.thread.analysis.PoolRegistry
import xy.async.log.LightKits
import app.util.thread.core.log.getCallableName
import app.util.thread.core.log.getExtra
import app.util.thread.core.log.getRunnableName
import app.util.thread.core.log.getThreadPriority
import app.util.thread.core.log.getThreadPriorityName
import app.util.thread.core.log.isRx
import app.util.thread.core.log.postError
import app.util.thread.core.log.postInfo
import xy.utils.monitor.RunChip
import xy.utils.monitor.RunChipDispatcher
import xy.utils.pool.RejectPolicy
import app.util.thread.core.record.TaskRecord
import app.util.thread.core.threadpool.base.MonitoredPoolInterface
import app.util.thread.core.threadpool.base.NamedPrivilegedThreadFactory
import app.util.thread.core.threadpool.base.NamedThreadFactory
import xy.utils.thread.task.DelayedScheduledRunnable
import xy.utils.thread.task.InnerFutureTask
import xy.utils.thread.task.TaskInfo
import com.lorvodex.utils.XYUtilsCenter
import org.jetbrains.annotations.Contract
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Workers come from a privileged or plain named factory, both given the priority id and daemon
 * flag; rejected tasks go to a handler built from the pool name, policy and optional callback.
 */
class MonitoredScheduledPool(
        @IntRange(from = 1) corePoolSize: Int,
        @Size(min = 3, max = 10) poolName: String,
        isDaemon: Boolean = false,
        policyType: RejectPolicy = RejectPolicy.DISCARD_OLDEST,
        xyThreadPriority: ThreadPriority = ThreadPriority.NORMAL,
        isPrivileged: Boolean = false,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor?, runningTaskList: List<TaskInfo>?, waitingTaskList: List<TaskInfo>?) -> Unit)? = null
) : ScheduledThreadPoolExecutor(
        corePoolSize,
        if (isPrivileged) {
            NamedPrivilegedThreadFactory(poolName, xyThreadPriority.tId, isDaemon = isDaemon)
        } else {
            NamedThreadFactory(poolName, xyThreadPriority.tId, isDaemon = isDaemon)
        },
        LightKits.createRejectHandler(poolName, policyType, rejectCallback)
), MonitoredPoolInterface {

    private val poolName = poolName // ThreadPool name
    private val xyThreadPriority = xyThreadPriority // thread priority
    // Thread-local because beforeExecute and afterExecute for one task run on the same worker; it
    // is set only while monitoring is on, so a null read in afterExecute means no run time was
    // measured.
    private val startTimeNanos = ThreadLocal<Long>() // start time in Nanos
    private val countFinish = AtomicInteger(0) // finished tasks count
    private val countFail = AtomicInteger(0) // failed tasks count
    // Maps the hash of a wrapped command or callable to its delay in microseconds; only the
    // presence of an entry is used, to tell decorateTask the task came through the one-shot
    // schedule overrides. SparseLongArray is not thread-safe, so every access locks on it.
    private val delayTimeMap = SparseLongArray() // Hash-Delay map for Future
    // Wait times gathered since the last one-minute report; touched only inside the synchronized
    // reportWaitingTime.
    private val waitingTimeList = mutableListOf<Long>()
    // Zero means no reporting window has started yet.
    private var lastWaitingTimeRecordMillis = AtomicLong(0L)
    // runningTaskMap：Hash-TaskInfo : running tasks info map
    @GuardedBy("this") // "this" means the object that contains this filed
    private val runningTaskMap: MutableMap<Int, TaskInfo> = ConcurrentHashMap()

    init {
        if (xyThreadPriority == ThreadPriority.MATCH_POOL) {
            throw IllegalArgumentException("Don't set 'MatchPool' as the thread pool's priority.")
        }
        // the idle thread's alive time will be 45s, after this interval, idle thread (core ones included) is released
        setKeepAliveTime(45, TimeUnit.SECONDS)
        this.allowCoreThreadTimeOut(true)
        // Shutdown and shutdownNow unregister with the same name and hashCode pair; hashCode is
        // final, so the pair cannot change.
        PoolRegistry.register(poolName, hashCode())
    }

    @Synchronized // 不同于 afterExecute，此处需要加锁
    private fun reportWaitingTime(waitTimeMillis: Long) {
        if (lastWaitingTimeRecordMillis.get() == 0L) {
            lastWaitingTimeRecordMillis.set(SystemClock.uptimeMillis())
        }
        waitingTimeList.add(waitTimeMillis)
        // 1min 上报一次平均排队时间
        val deltaMillis = SystemClock.uptimeMillis() - lastWaitingTimeRecordMillis.get()
        if (deltaMillis < TimeUnit.SECONDS.toMillis(60)) {
            return
        }
        lastWaitingTimeRecordMillis.set(SystemClock.uptimeMillis())
        // Labels the report by pool shape: more than one core or maximum thread counts as multi.
        val thread = if (corePoolSize > 1 || maximumPoolSize > 1) "MultiSchedule" else "SingleSchedule"
        val count = waitingTimeList.size
        val total = waitingTimeList.sum()
        waitingTimeList.clear()
        ThreadUtils.scheduleWaitCallback?.invoke(poolName, total, thread, count)
    }

    // Returns -1 when the task has no creation time or is not a DelayedScheduledRunnable.
    // Otherwise the wait is the time since creation minus the requested delay: created at 1,000 ms
    // with a 2,000 ms delay and started at 3,300 ms gives 300 ms.
    private fun computeWaitTime(rName: String?, runnable: Runnable): Long {
        val createTime = runnable.getCreateTimeMillis()
        if (createTime <= 0) return -1
        val waitTime: Long
        // 延时 Task 需要计算方式 不同于即时 task
        if (runnable is DelayedScheduledRunnable) {
            waitTime = (SystemClock.uptimeMillis() - createTime) - runnable.delayMillis
        } else {
            return -1
        }
        // 判断 Task 排队时间阈值
        if (XYUtilsCenter.isMonitorEnabled && waitTime > 5000) {
            postError(this, "*scheduled* Pool:$poolName runnable waiting too much:$waitTime")
            if (!runnable.isRx() && !rName.isNullOrBlank()) {
                ThreadUtils.scheduleCostCallback?.invoke("*scheduled* $poolName $rName Cost too much to wait:$waitTime")
            }
        }
        if (XYUtilsCenter.isMonitorEnabled) {
            ThreadUtils.taskMonitorReporter?.reportWaitTime(rName, waitTime)
        }
        // 单个线程池的 平均排队时间
        reportWaitingTime(waitTime)
        return waitTime
    }

    private fun reportTaskCost(poolName: String, runName: String?, isRxTask: Boolean, elapseMillis: Long?) {
        // Posted to the monitor looper so threshold checks and callbacks run off the worker
        // thread.
        LightKits.getHandler(LightKits.monitorLooper).post {
            if (elapseMillis == null) {
                postInfo(this, String.format("Invalid elapseMs from '%s-pool-monitor %s'", poolName, runName))
                return@post
            }
            // Rx tasks use a fixed 5,000 ms limit; others use the per-pool threshold when one is
            // supplied, else 5,000 ms. The run time is reported in both cases.
            if (isRxTask) {
                if (elapseMillis > 5000) {
                    postInfo(this, "*Scheduled* RxTask poolName:$poolName runName:$runName Cost too much to run:$elapseMillis")
                }
            } else {
                val thisCost = ThreadUtils.poolCostThreshold?.invoke(poolName) ?: 5000
                if (elapseMillis > thisCost) {
                    ThreadUtils.runCostCallback?.invoke(poolName, runName, elapseMillis, thisCost)
                }
            }
            // report the running elapse time
            ThreadUtils.taskMonitorReporter?.reportRunTime(runName, elapseMillis)
        }
    }

    override fun getRunningTasks(): List<TaskInfo> {
        // Snapshot where the stored start uptime is replaced by seconds running: started at 10,000
        // ms and read at 13,500 ms gives 3.
        return runningTaskMap.values.map {
            TaskInfo(it.name, it.threadPriorityName, it.waitTime, it.isRunning,
                    (SystemClock.uptimeMillis() - it.startTimeMillis) / 1000, it.isRx, it.extra)
        }.toList()
    }

    @CallSuper
    override fun afterExecute(runnable: Runnable, throwable: Throwable?) {
        runningTaskMap.remove(runnable.hashCode())
        if (!XYUtilsCenter.isMonitorEnabled) {
            return
        }
        var isError = throwable != null
        val runName = runnable.getRunnableName()
        if (throwable != null) {
            countFail.andIncrement
            val rtr = TaskRecord(poolName, runnable.hashCode(), runnable.getRunnableName(),
                    runnable is InnerFutureTask<*> && runnable.isRx, true)
            ThreadUtils.taskMonitorReporter?.reportTaskRecord(rtr)
            postInfo(this, "*Scheduled* $runName Happens Errors:${throwable.message}")
        } else if (runnable is FutureTask<*>) {
            // Cancelled futures, and periodic ones that are not done after a run, count as
            // finished, not failed.
            if (runnable.isCancelled || !runnable.isDone) {
                // cancelled or unfinished
                countFinish.andIncrement
                val rtr = TaskRecord(poolName, runnable.hashCode(), runnable.getRunnableName(),
                        runnable is InnerFutureTask<*> && runnable.isRx, false)
                ThreadUtils.taskMonitorReporter?.reportTaskRecord(rtr)
            } else {
                try {
                    runnable.get()
                    countFinish.andIncrement
                    val rtr = TaskRecord(poolName, runnable.hashCode(), runnable.getRunnableName(), false, false)
                    ThreadUtils.taskMonitorReporter?.reportTaskRecord(rtr)
                } catch (e: Exception) {
                    countFail.andIncrement
                    if (XYUtilsCenter.isMonitorEnabled) {
                        val rtr = TaskRecord(poolName, runnable.hashCode(), runnable.getRunnableName(),
                                isRx = false, isFail = true)
                        ThreadUtils.taskMonitorReporter?.reportTaskRecord(rtr)
                        postInfo(this, "*Scheduled* $runName Happens Errors:${e.message}")
                    } else {
                        ThreadUtils.errorCallback?.invoke("SchedulePool Runnable Error", e)
                    }
                    // Marks the run chip as an error even though no throwable reached this method.
                    isError = true
                }
            }
        } else {
            countFinish.andIncrement
            val rtr = TaskRecord(poolName, runnable.hashCode(), runnable.getRunnableName(),
                    runnable is InnerFutureTask<*> && runnable.isRx, false)
            ThreadUtils.taskMonitorReporter?.reportTaskRecord(rtr)
        }
        val startNanos = startTimeNanos.get()
        val endNanos = System.nanoTime()
        val elapseMillis = if (startNanos != null) TimeUnit.NANOSECONDS.toMillis(endNanos - startNanos) else null
        // Cleared so a later task on this worker, run with monitoring off, cannot reuse this start
        // time.
        startTimeNanos.remove()
        reportTaskCost(poolName, runName, runnable.isRx(), elapseMillis)
        // A run chip needs both ends of the interval, so none is posted without a recorded start.
        if (startNanos != null) {
            RunChipDispatcher.post(RunChip(poolName, runName
                    ?: "", startNanos, endNanos, isError))
        }
    }

    @CallSuper
    override fun beforeExecute(thread: Thread, runnable: Runnable) {
        // The wait is stored in seconds by integer division, so -1 and any wait below 1,000 ms
        // both show as 0.
        val waitTime = computeWaitTime(runnable.getRunnableName(), runnable)
        runningTaskMap[runnable.hashCode()] = TaskInfo(runnable.getRunnableName(),
                runnable.getThreadPriorityName(), waitTime / 1000, true,
                SystemClock.uptimeMillis(), isRx = false, extra = runnable.getExtra())
        if (XYUtilsCenter.isMonitorEnabled) {
            startTimeNanos.set(System.nanoTime())
        }
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    // Final so the registry key and the key of this pool in other hash-based maps stay
    // identity-based.
    final override fun hashCode(): Int {
        return super.hashCode()
    }

    @CallSuper
    override fun purge() {
        super.purge()
        postInfo(this, "*Scheduled* purge")
    }

    override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> {
        // The entry must exist before super.schedule, because that call runs decorateTask, which
        // looks it up by the same hash.
        val command2Schedule = command.wrapCommand()
        synchronized(delayTimeMap) {
            val key = command2Schedule.hashCode()
            // A negative delay is stored as 0, so a stored value is never -1 and the lookup
            // sentinel stays unambiguous: -5 ms becomes 0 µs.
            val value = unit.toMicros(if (delay < 0) 0 else delay)
            delayTimeMap.put(key, value)
        }
        val scheduledFuture = super.schedule(command2Schedule, delay, unit)
        // Uses the unclamped delay in milliseconds: 2 seconds becomes 2,000, which computeWaitTime
        // subtracts from the elapsed time.
        if (scheduledFuture is DelayedScheduledRunnable) {
            scheduledFuture.delayMillis = unit.toMillis(delay)
        }
        return scheduledFuture
    }

    @Contract(pure = false, value = "null,_ -> fail; _,null -> fail; null,null -> fail")
    override fun scheduleAtFixedRate(command: Runnable, initialDelay: Long, period: Long, unit: TimeUnit): ScheduledFuture<*> {
        // Periodic tasks leave no delayTimeMap entry, so decorateTask hands them back unnamed and
        // unwrapped.
        return super.scheduleAtFixedRate(command, initialDelay, period, unit)
    }

    @Contract(pure = false, value = "null,_ -> fail; _,null -> fail; null,null -> fail")
    override fun scheduleWithFixedDelay(command: Runnable, initialDelay: Long, delay: Long, unit: TimeUnit): ScheduledFuture<*> {
        return super.scheduleWithFixedDelay(command, initialDelay, delay, unit)
    }

    @CallSuper
    override fun shutdown() {
        // Counts are logged before shutdown starts, so running and pending numbers reflect the
        // moment of the call.
        String.format(
                "*Scheduled* %s is going to shutdown. Executed tasks: %d, Running tasks: %d, Pending tasks: %d",
                poolName,
                this.completedTaskCount,
                this.activeCount,
                this.queue.size
        ).apply {
            postInfo(this@MonitoredScheduledPool, this)
        }
        PoolRegistry.unregister(poolName, hashCode())
        super.shutdown()
    }

    @CallSuper
    override fun shutdownNow(): MutableList<Runnable> {
        String.format(
                "*Scheduled* %s is going to immediately shutdown. Executed tasks: %d, Running tasks: %d, Pending tasks: %d",
                poolName,
                this.completedTaskCount,
                this.activeCount,
                this.queue.size
        ).apply {
            postInfo(this@MonitoredScheduledPool, this)
        }
        PoolRegistry.unregister(poolName, hashCode())
        return super.shutdownNow()
    }

    // submitted runnables go through schedule() so they are wrapped and monitored like scheduled ones
    override fun <T : Any?> submit(task: Runnable, result: T): Future<T> {
        val rName = task.getRunnableName()
        // A priority carried by the task wins over the pool's default.
        val priority = task.getThreadPriority() ?: xyThreadPriority
        // Only the Callable overload of schedule returns a typed future, so this submission takes
        // that path with zero delay.
        return schedule(
                runnableToCallableWithResult(rName, priority, task, result, isRx = false),
                0, TimeUnit.NANOSECONDS
        )
    }

    @CallSuper
    override fun terminated() {
        // Logged after the base executor has fully stopped.
        super.terminated()
        postInfo(this, "*Scheduled* terminated")
    }

    @Contract(pure = false, value = "null,_ -> fail; _,null -> fail; null,null -> fail")
    override fun <V : Any?> decorateTask(callable: Callable<V>?, task: RunnableScheduledFuture<V>?): RunnableScheduledFuture<V> {
        // `null!!` throws NullPointerException, matching the contract on both arguments.
        if (callable == null || task == null) {
            throw null!!
        }
        val callableName = callable.getCallableName()
        val delayTime = synchronized(delayTimeMap) { delayTimeMap[callable.hashCode(), -1] }
        // if no delayTime is recorded, return the task as it is
        if (delayTime == -1L) {
            return task
        }
        // for schedule methods of Callable
        synchronized(delayTimeMap) {
            // Removed once used so the map does not grow with every scheduled task.
            delayTimeMap.delete(callable.hashCode())
        }
        // The future is named after the pool, plus the callable's name when it has one: pool "io"
        // with callable "load" gives "io-load"; a blank name gives "io".
        val futureName = poolName + (if (callableName.isNullOrBlank()) "" else "-$callableName")
        return task.wrapFuture(futureName)
    }

    @Contract(pure = false, value = "null,_ -> fail; _,null -> fail; null,null -> fail")
    override fun <V : Any?> decorateTask(runnable: Runnable?, task: RunnableScheduledFuture<V>?): RunnableScheduledFuture<V> {
        if (runnable == null || task == null) {
            throw null!!
        }
        val runnableName = runnable.getRunnableName()
        val delayTime = synchronized(delayTimeMap) { delayTimeMap[runnable.hashCode(), -1] }
        // if no delayTime is recorded, return the task as it is
        if (delayTime == -1L) {
            return task
        }
        // for schedule methods of Runnable
        synchronized(delayTimeMap) {
            delayTimeMap.delete(runnable.hashCode())
        }
        // Same naming as for callables, using the runnable's name.
        val futureName = poolName + (if (runnableName.isNullOrBlank()) "" else "-$runnableName")
        return task.wrapFuture(futureName)
    }

    override fun <V : Any?> schedule(callable: Callable<V>, delay: Long, unit: TimeUnit): ScheduledFuture<V> {
        // Mirrors the Runnable overload: record the adapted callable's hash, schedule it, then set
        // its delay for wait-time accounting.
        val callable2Schedule = callable.adaptCallable<V>()
        synchronized(delayTimeMap) {
            val key = callable2Schedule.hashCode()
            val value = unit.toMicros(if (delay < 0) 0 else delay)
            delayTimeMap.put(key, value)
        }
        val scheduledFuture = super.schedule(callable2Schedule, delay, unit)
        if (scheduledFuture is DelayedScheduledRunnable) {
            scheduledFuture.delayMillis = unit.toMillis(delay)
        }
        return scheduledFuture
    }
}
