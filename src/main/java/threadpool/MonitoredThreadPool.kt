/*
 * Runs tasks on a ThreadPoolExecutor whose threads come from a named factory at a fixed priority,
 * and wraps every task in timing and bookkeeping. Tasks enter through execute, which warns when an
 * XYTask meets a non-priority queue and hands a wrapped command to the base pool, while
 * submit-style calls go through the newTaskFor overrides first. On the worker thread,
 * beforeExecute measures queue wait and stores a TaskInfo in runningTaskMap keyed by the
 * runnable's hash code. afterExecute removes that entry and, in debug builds only, counts
 * outcomes, reports run time and posts a RunChip. Wait times collect in a list that is flushed as
 * a sum about every 60 s, and the pool registers with PoolRegistry on creation and unregisters on
 * shutdown or shutdownNow.
 */
package threadpool

import android.os.SystemClock.uptimeMillis
import androidx.annotation.CallSuper
import androidx.annotation.GuardedBy
import androidx.annotation.IntRange
import androidx.annotation.Size
import com.lorvodex.utils.XYUtilsCenter
import org.jetbrains.annotations.Contract
import app.thread.analysis.PoolRegistry
import xy.utils.monitor.RunChip
import xy.utils.monitor.RunChipDispatcher
import xy.utils.async.executor.getErrorLogCallback
import xy.utils.async.executor.getPoolThresholdProvider
import xy.utils.async.executor.getRunTooMuchCallback
import xy.utils.async.executor.getTaskMonitorReporter
import xy.utils.async.executor.getThrowableCallback
import xy.utils.async.executor.getWaitTooMuchCallback
import xy.utils.pool.RejectPolicy
import xy.utils.async.executor.pool.base.MonitoredPoolInterface
import xy.utils.async.executor.pool.base.NamedPrivilegedThreadFactory
import xy.utils.async.executor.pool.base.NamedThreadFactory
import xy.utils.thread.task.InnerFutureTask
import xy.utils.thread.task.TaskInfo
import xy.utils.thread.task.XYTask
import xy.utils.async.executor.record.TaskRecord
import xy.async.log.LightKits
import xy.utils.async.executor.util.getExtra
import xy.utils.async.executor.util.getRunnableName
import xy.utils.async.executor.util.getThreadPriorityName
import xy.utils.async.executor.util.isRx
import xy.utils.async.executor.util.postError
import xy.utils.async.executor.util.postInfo
import java.util.Objects
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.FutureTask
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.RunnableFuture
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * MonitoredThreadPool 是带有监控统计的线程池。
 *
 * 1、区别于 Java 原生线程池的优点有：
 *      a、使用自定义线程工厂来创建线程，使创建出来的线程命名且拥有与 xyThreadPriority 相同的优先级；
 *      b、内置一些系统状态统计逻辑，便于 log 分析，如：等待任务达到 5 s；
 *      c、线程池名称长度限制为 3 到 10 个字符；
 *
 * 2、需要注意什么？
 *      a、不允许使用 MATCH_POOL 作为线程池的优先级；
 *      b、定制工作队列检查，仅打印 log 不做实际处理；
 */
open class MonitoredThreadPool(@IntRange(from = 0) corePoolSize: Int,
                               @IntRange(from = 1) maximumPoolSize: Int,
                               @IntRange(from = 0) keepAliveTime: Long,
                               unit: TimeUnit,
                               workQueue: BlockingQueue<Runnable>,
                               /*线程池名称 长度为3 到10 之间*/
                               @Size(min = 3, max = 10) private val poolName: String,
                               /*线程工厂基于此Priority创建*/
                               private val xyThreadPriority: ThreadPriority2 = ThreadPriority2.NORMAL,
                               /*拒绝策略默认丢弃最老的任务*/
                               policyType: RejectPolicy = RejectPolicy.DISCARD_OLDEST,
                               isDaemon: Boolean = false,
                               isPrivileged: Boolean = false,
                               rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, runningTaskList: List<TaskInfo>, waitingTaskList: List<TaskInfo>) -> Unit)? = null)
    : ThreadPoolExecutor(corePoolSize,
                         maximumPoolSize,
                         keepAliveTime,
                         unit,
                         workQueue,
                         if (isPrivileged) {
                             /**
                              * The isPrivileged flag picks the privileged factory; both factories
                              * get the same pool name, priority id and daemon flag.
                              */
                             NamedPrivilegedThreadFactory(poolName, xyThreadPriority.tId, isDaemon)
                         } else {
                             NamedThreadFactory(poolName, xyThreadPriority.tId, isDaemon)
                         },
                         LightKits.createRejectHandler(poolName, policyType, rejectCallback)),
        MonitoredPoolInterface {
    /*用于计算最近一个任务的运行时间长度*/
    private val startTimeNanos: ThreadLocal<Long?> = ThreadLocal()
    /*统计完成的任务数量*/
    private val finishCount = AtomicInteger(0)
    /*统计失败的任务数量*/
    private val failCount = AtomicInteger(0)
    /*等待时间*/
    private val waitingTimeList = mutableListOf<Long>()
    /*最后一次发射时间，每当记录一个任务的等待时间时，若当前时间与此时间差距达到 60s，则进行系统状态统计上报*/
    private var lastWaitingTimeRecordMillis: AtomicLong = AtomicLong(0)
    /*任务执行时，记录当前任务的信息，并在结束时移除*/
    @GuardedBy("this")
    private val runningTaskMap: MutableMap<Int, TaskInfo> = ConcurrentHashMap()


    init {
        /*不允许将匹配优先级作为池的优先级即：MATCH_POOL*/
        if (xyThreadPriority == ThreadPriority2.MATCH_POOL) {
            // The base constructor has already run when this throws, so the caller never gets a
            // pool built with MATCH_POOL.
            throw IllegalArgumentException("Don't set 'MatchPool' as the thread pool's priority.")
        }

        /*将对象添加到分析表中*/
        PoolRegistry.register(poolName, this.hashCode())

        /*允许核心线程被回收*/
        if (keepAliveTime > 0) {
            // ThreadPoolExecutor throws IllegalArgumentException when core timeout is enabled with
            // a zero keep-alive, so it is only turned on for positive values.
            allowCoreThreadTimeOut(true)
        }
    }


    /**
     * 记录任务等待时间，并上报系统状态。
     *
     * @param waitTimeMillis 任务等待的时间长度
     */
    @Synchronized
    private fun recordWaitingTime(waitTimeMillis: Long): Unit {
        // The first recorded wait opens the 60 s window, so no flush can happen until 60 s after
        // that first task.
        if (lastWaitingTimeRecordMillis.get() == 0L) {
            lastWaitingTimeRecordMillis.set(uptimeMillis())
        }

        // The wait is added before the window check, so the call that closes a window is counted
        // in that window's sum.
        waitingTimeList.add(waitTimeMillis)

        // Example: waits of 100, 200 and 300 ms inside the window just accumulate; a 400 ms wait
        // arriving 61 s after the window opened resets the window and reports sum 1000 with size
        // 4.
        if (uptimeMillis() - lastWaitingTimeRecordMillis.get() < TimeUnit.SECONDS.toMillis(60L)) {

            return
        } else {

            lastWaitingTimeRecordMillis.set(uptimeMillis())
        }

        // Single only when both core and maximum size are at most one, e.g. core 1 and max 1; core
        // 0 with max 2 is Multi.
        val poolType = if (corePoolSize <= 1 && maximumPoolSize <= 1) {
            "Single"
        } else {
            "Multi"
        }
        val size = waitingTimeList.size
        val sum = waitingTimeList.sum()
        // Clearing inside the synchronized method starts the next window with an empty list.
        waitingTimeList.clear()

        getWaitTooMuchCallback()?.invoke(poolName, sum, poolType, size)
    }

    /**
     * 对 XYTask 检查工作队列是否为优先级的阻塞队列，若不是则仅打印一条 log
     *
     * @param runnable：要处理的任务
     */
    private fun checkPriorityQueue(runnable: Runnable): Unit {
        // Only XYTask values are checked; other runnables may sit in any queue without a warning.
        if (runnable is XYTask<*, *>) {
            if (queue !is PriorityBlockingQueue<*>) {
                // Only a log line is emitted; the task still runs through the current queue.
                getErrorLogCallback()?.invoke("Expect Priority, but not the priority queue.")
            }
        }
    }

    /**
     * 计算任务等待时间，并对等待过长时间处理
     * 1、若等待时间超过 5000ms，输出 .e log 并上报
     * 2、记录等待时间用于系统状态统计
     *
     * @param rName：任务名称
     * @param runnable：要计算的任务
     * @return 返回任务等待的时间，没有创建时间时返回 -1
     */
    private fun measureWaitTime(rName: String?, runnable: Runnable): Long {

        // A create time of zero or less means no timestamp is known, and the method then returns
        // -1 without recording anything.
        val create = runnable.getCreateTimeMillis()

        var wait = -1L

        if (create > 0L){
            wait = uptimeMillis() - create

            if (XYUtilsCenter.isDebug) {
                // The over-5000 ms warnings fire only in debug builds; the error callback also
                // needs a non-Rx task with a non-blank name.
                if (wait > 5000) {
                    postError(this, "Pool:$poolName runnable waiting too much:$wait")
                    if (!runnable.isRx()) {
                        val runnableName = runnable.getRunnableName()
                        if (!runnableName.isNullOrBlank()) {
                            getErrorLogCallback()?.invoke("$rName Pool:$poolName Cost too much to wait:${wait}")
                        }
                    }
                }
            }

            if (XYUtilsCenter.isDebug) {
                getTaskMonitorReporter()?.reportWaitTime(rName, wait)
            }

            // Unlike the logging above, this runs in every build, so the periodic wait report is
            // always collected.
            recordWaitingTime(wait)
        }

        return wait

    }

    private fun reportElapsedTime(poolName: String, runName: String?, isRxTask: Boolean, elapseMillis: Long?): Unit {
        // The checks run later on the handler for LightKits.threadKey, not on the worker thread
        // that just finished the task.
        LightKits.getHandler(LightKits.threadKey).post {
            when {
                // With no start time there is nothing to compare, and returning here also skips
                // reportRunTime below.
                elapseMillis == null -> {
                    postInfo(this, String.format("Invalid elapseMs from '%s-pool-monitor %s'", poolName, runName))
                    return@post
                }

                /*RxJava 任务运行超过 5s 时输出 log*/
                isRxTask -> {
                    // Rx tasks use a fixed 5000 ms limit and only log; the threshold provider and
                    // run-too-much callback are not consulted.
                    if (elapseMillis > 5 * 1000) {
                        postInfo(this, "RxTask poolName:$poolName runName:$runName Cost too much to run:${elapseMillis.toString()}")
                    }
                }

                else -> {
                    var threadHold = 5000

                    // A per-pool threshold from the provider replaces the 5000 ms default; e.g. a
                    // threshold of 2000 with 2500 ms elapsed invokes the callback with 2000.
                    val threshold = getPoolThresholdProvider()?.invoke(poolName)

                    if (threshold != null) {
                        threadHold = threshold
                    }

                    if (elapseMillis > threadHold) {
                        getRunTooMuchCallback()?.invoke(poolName, runName, elapseMillis, threadHold)
                    }
                }
            }

            // Both Rx and normal tasks with a known elapsed time reach this report.
            getTaskMonitorReporter()?.reportRunTime(runName, elapseMillis)
        }
    }

    override fun getRunningTaskList(): List<TaskInfo> {
        // Each entry is copied with startTimeMillis replaced by whole seconds since start, so a
        // task started at uptime 10000 ms and read at 13500 ms shows 3. Iterating the
        // ConcurrentHashMap while workers add and remove entries does not throw.
        return runningTaskMap.map {
            it.value.copy(isRunning = it.value.isRunning,
                          isRxTask = it.value.isRxTask,
                          startTimeMillis = (uptimeMillis() - it.value.startTimeMillis) / 1000)
        }.toList()
    }

    /**
     * 任务执行后调用，移除 [runningTaskMap] ，并记录其执行时长和结果
     *
     * @param runnable：执行的任务
     * @param throwable：若有抛出异常，此不为空
     */
    @CallSuper
    override fun afterExecute(runnable: Runnable, throwable: Throwable?) {
        /*线程完成后清理任务*/
        runningTaskMap.remove(runnable.hashCode())

        // Removal happens above this return, so release builds keep no entries for finished tasks;
        // everything after this point runs only in debug builds.
        if (!XYUtilsCenter.isDebug) {

            return
        }

        val runnableName = runnable.getRunnableName()
        var rxTaskError = false

        /*未捕获的异常，统一记录，不再处理*/
        if (throwable != null) {
            // The base pool passes a throwable only when the runnable itself threw; a FutureTask
            // captures its exception and arrives here with null.
            failCount.getAndIncrement()
            getTaskMonitorReporter()?.reportTask(TaskRecord(poolName, runnable.hashCode(), runnable.getRunnableName(), runnable is InnerFutureTask<*> && runnable.isRxTask(), true))
            postInfo(this, "*Normal* $runnableName Happens Errors:${throwable.message}")

        } else {
            // For a FutureTask the outcome must be read back through get(), which rethrows a
            // captured failure.
            if (runnable is FutureTask<*>) {

                /*避免当执行取消等操作时会抛出如下错误*/
                /*Caused by: java.util.concurrent.CancellationException
                        at java.util.concurrent.FutureTask.report(FutureTask.java:121)
                        at java.util.concurrent.FutureTask.get(FutureTask.java:192)
                        at demo.MainActivity$onCreate$8.onClick(MainActivity.kt:147)
                        at android.view.View.performClick(View.java:6256)*/
                if (runnable.isDone && !runnable.isCancelled) {
                    try {

                        // This does not block because isDone is true; it either returns or throws
                        // the task's failure.
                        runnable.get()

                        finishCount.getAndIncrement()
                        val taskRecord = TaskRecord(poolName, runnable.hashCode(), runnable.getRunnableName(), runnable is InnerFutureTask<*> && runnable.isRxTask(), false)
                        getTaskMonitorReporter()?.reportTask(taskRecord)

                    } catch (ex: Exception) {

                        failCount.getAndIncrement()

                        // The flag is set for any failure read from get(), Rx or not, and marks
                        // the RunChip below as an error.
                        rxTaskError = true

                        if (XYUtilsCenter.isDebug) {
                            val taskRecord = TaskRecord(poolName, runnable.hashCode(), runnable.getRunnableName(), runnable is InnerFutureTask<*> && runnable.isRxTask(), true)
                            getTaskMonitorReporter()?.reportTask(taskRecord)
                            postInfo(this, "*Normal* $runnableName Happens Errors:${ex.message}")
                        } else {
                            getThrowableCallback()?.invoke("NormalPool Runnable Error", ex)
                        }
                    }
                } else {

                    // A cancelled future counts as finished without calling get(), which would
                    // throw CancellationException.
                    finishCount.getAndIncrement()
                    val taskRecord = TaskRecord(poolName, runnable.hashCode(), runnable.getRunnableName(), runnable is InnerFutureTask<*> && runnable.isRxTask(), false)
                    getTaskMonitorReporter()?.reportTask(taskRecord)
                }

            } else {

                // Plain runnables that returned normally count as finished.
                finishCount.getAndIncrement()
                val taskRecord = TaskRecord(poolName, runnable.hashCode(), runnable.getRunnableName(), runnable is InnerFutureTask<*> && runnable.isRxTask(), false)
                getTaskMonitorReporter()?.reportTask(taskRecord)
            }
        }

        /******************** 发射 发生的事件 ***********************/

        /*任务执行完成时间*/
        val now = System.nanoTime()
        /*获取任务执行之前记录的时间*/
        val timeStamp: Long? = startTimeNanos.get()

        /*计算任务执行时间，并告警*/
        var timeCostLongTime: Long? = null
        // The start time is null when beforeExecute stored none on this worker thread; e.g. a
        // 1,500,000,000 ns difference becomes 1500 ms.
        if (timeStamp != null) {
            timeCostLongTime = TimeUnit.NANOSECONDS.toMillis(now - timeStamp)
        }

        // A null elapsed time is passed on as is and handled inside reportElapsedTime.
        reportElapsedTime(poolName, runnableName, runnable.isRx(), timeCostLongTime)


        // A RunChip needs both ends of the interval, so none is posted without a start time.
        if (timeStamp != null) {
            RunChipDispatcher.post(RunChip(name = poolName,
                                           desc = runnableName.orEmpty(),
                                           start = timeStamp,
                                           end = now,
                                           isError = throwable != null || rxTaskError))
        }
    }

    // Final so that the call made from init cannot reach a subclass override before that subclass
    // is constructed.
    final override fun allowCoreThreadTimeOut(value: Boolean) {
        super.allowCoreThreadTimeOut(value)
    }

    /**
     * @param t 任务所在线程
     * @param r 要执行的任务
     * 1、记录任务执行起始时间
     */
    @CallSuper
    override fun beforeExecute(t: Thread, r: Runnable) {
        val runnableName = r.getRunnableName()
        // Waiting is measured on the worker thread just before the task runs, from the create time
        // the runnable carries.
        val wait = measureWaitTime(runnableName, r)
        // The key must match the one afterExecute removes, which works because both hooks receive
        // the same runnable object; a wait of -1 or 4500 ms stores 0 or 4 seconds after integer
        // division.
        runningTaskMap[r.hashCode()] = TaskInfo(runnableName,
                                                r.getThreadPriorityName(),
                                                waitTimeSeconds = wait / 1000,
                                                isRunning = true,
                                                startTimeMillis = uptimeMillis(),
                                                isRxTask = false,
                                                extra = r.getExtra())

        if (XYUtilsCenter.isDebug) {
            // beforeExecute and afterExecute run on the same worker thread, so afterExecute reads
            // back this thread-local value.
            startTimeNanos.set(System.nanoTime())
        }
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    /*让子类可以重写此方法*/
    @CallSuper
    override fun execute(command: Runnable) {
        // The check sees the caller's command before wrapping, so an XYTask is still recognisable.
        checkPriorityQueue(command)

        // Tasks from submit reach here already built by newTaskFor, so they are both converted and
        // wrapped.
        super.execute(command.wrapAndTrack())
    }

    // Final because this hash is the key given to PoolRegistry in init and on shutdown, and
    // unregister only matches if it stays the same.
    final override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * 创建封装 runnable 到内部 FutureTask 特殊处理
     *
     * @param runnable 要创建的封装体
     * @param value    值由`FutureTask` 返回
     * @param T        返回用于 get() 的类型
     * @return `RunnableFuture`，运行时执行指定 runnable 并完成它
     */
    @Contract(value = "null,_ -> fail", pure = false)
    @CallSuper
    override fun <T : Any?> newTaskFor(runnable: Runnable?, value: T): RunnableFuture<T> {
        // A null argument fails here with NullPointerException before any conversion.
        Objects.requireNonNull(runnable)
        // The pool's own priority is passed to the conversion together with the result value.
        return runnableToFutureTask(runnable!!, value, xyThreadPriority)
    }

    @CallSuper
    override fun purge() {
        super.purge()

        postInfo(this, "purge")
    }

    @CallSuper
    override fun shutdown() {
        // Counts are read before super.shutdown, so they describe the pool as it was when shutdown
        // was requested.
        postInfo(this, String.format("%s is going to shutdown. Executed tasks: %d, Running tasks: %d, Pending tasks: %d",
                                     poolName,
                                     completedTaskCount, activeCount, queue.size))
        // Uses the same name and hash code as the registration in init.
        PoolRegistry.unregister(poolName, this.hashCode())
        super.shutdown()
    }

    @CallSuper
    override fun shutdownNow(): MutableList<Runnable> {
        postInfo(this, String.format("%s is going to immediately shutdown. Executed tasks: %d, Running tasks: %d, Pending tasks: %d",
                                     poolName,
                                     completedTaskCount, activeCount, queue.size))
        PoolRegistry.unregister(poolName, this.hashCode())
        // The queued tasks that never started are returned to the caller.
        return super.shutdownNow()
    }

    /**
     * 线程池终止时输出 log
     */
    @CallSuper
    override fun terminated() {
        super.terminated()

        // Logged after the base hook, once the executor has terminated.
        postInfo(this, "terminated")
    }

    /**
     * 创建封装 callable 到内部 FutureTask 特殊处理
     *
     * @param callable 要创建的封装体
     * @param T        返回用于 get() 的类型
     * @return `RunnableFuture`，运行时运行 callable 并完成它
     */
    @Contract(value = "null -> fail", pure = false)
    @CallSuper
    override fun <T : Any?> newTaskFor(callable: Callable<T>?): RunnableFuture<T> {
        // Same null rule as the runnable form; the callable is converted with the pool's priority.
        Objects.requireNonNull(callable)
        return callableToFutureTask(callable!!, xyThreadPriority)
    }
}
