/*
 * Builds thread pools whose threads come from a factory that names, numbers and prioritises them.
 * newExecutor turns the reject policy into a handler, optionally running a callback before it, and
 * turns on core-thread timeout only when a positive keep-alive allows it. create forwards every
 * argument to newExecutor, and createSingleThreadExecutor calls it with one thread and an
 * unbounded queue. The two wrapper classes pass each executor call through to the executor they
 * hold, and only the timeout one changes that executor when it is built.
 */
package threadpool

import xy.utils.pool.RejectPolicy
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds the app's thread pools: named threads at a given priority, a keep-alive in seconds and
 * a policy for tasks that do not fit.
 */
object ExecutorFactory {

    @JvmStatic
    @JvmOverloads
    fun newExecutor(
        corePoolSize: Int,
        maximumPoolSize: Int,
        workQueue: BlockingQueue<Runnable>,
        keepAliveSeconds: Long,
        name: String,
        allowCoreTimeOut: Boolean,
        priority: ThreadPriority2 = ThreadPriority2.NORMAL,
        isDaemon: Boolean = false,
        rejectPolicy: RejectPolicy = RejectPolicy.DISCARD_OLDEST,
        rejectCallback: ((Runnable, ThreadPoolExecutor) -> Unit)? = null
    ): ExecutorService {
        // The handler from rejectPolicy always has the final say on a rejected task, with or
        // without a callback.
        val policy = rejectPolicy.toHandler()
        // With a callback, it sees the rejected task and pool first, and then the policy runs on
        // the same pair.
        val handler = if (rejectCallback == null) policy else java.util.concurrent.RejectedExecutionHandler { r, pool ->
            rejectCallback(r, pool)
            policy.rejectedExecution(r, pool)
        }
        return ThreadPoolExecutor(
            corePoolSize, maximumPoolSize, keepAliveSeconds, TimeUnit.SECONDS, workQueue,
            PriorityThreadFactory(name, priority, isDaemon), handler
        ).apply {
            // ThreadPoolExecutor.allowCoreThreadTimeOut(true) throws on a keep-alive of zero, so
            // with keepAliveSeconds of 0 the core threads simply stay alive.
            if (allowCoreTimeOut && keepAliveSeconds > 0) allowCoreThreadTimeOut(true)
        }
    }

    /**
     * Takes all ten arguments with no defaults and forwards them unchanged to newExecutor.
     */
    @JvmStatic
    fun create(
        corePoolSize: Int,
        maximumPoolSize: Int,
        workQueue: BlockingQueue<Runnable>,
        keepAliveSeconds: Long,
        name: String,
        allowCoreTimeOut: Boolean,
        priority: ThreadPriority2,
        isDaemon: Boolean,
        rejectPolicy: RejectPolicy,
        rejectCallback: ((Runnable, ThreadPoolExecutor) -> Unit)?
    ): ExecutorService = newExecutor(
        corePoolSize, maximumPoolSize, workQueue, keepAliveSeconds, name, allowCoreTimeOut,
        priority, isDaemon, rejectPolicy, rejectCallback
    )

    /**
     * One thread that takes the tasks in order and ends after 45 idle seconds.
     */
    @JvmStatic
    fun createSingleThreadExecutor(name: String): ExecutorService =
        newExecutor(1, 1, LinkedBlockingQueue(), 45, name, true)

    /**
     * Hands the tasks to [executor]; with [allowCoreTimeOut], its idle core threads end too.
     */
    class TimeoutExecutorService(
        private val executor: ThreadPoolExecutor,
        allowCoreTimeOut: Boolean = true
    ) : AbstractExecutorService() {

        init {
            // Reads the keep-alive in nanoseconds, so any positive keep-alive counts, whatever
            // unit it was set in, and a zero keep-alive skips the call that would throw.
            if (allowCoreTimeOut && executor.getKeepAliveTime(TimeUnit.NANOSECONDS) > 0) {
                executor.allowCoreThreadTimeOut(true)
            }
        }

        // submit and invokeAll from AbstractExecutorService wrap tasks in futures here and reach
        // the pool only through this execute.
        override fun execute(command: Runnable) = executor.execute(command)

        override fun shutdown() = executor.shutdown()

        override fun shutdownNow(): MutableList<Runnable> = executor.shutdownNow()

        override fun isShutdown(): Boolean = executor.isShutdown

        override fun isTerminated(): Boolean = executor.isTerminated

        override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean = executor.awaitTermination(timeout, unit)
    }

    /**
     * Shows only the scheduling side of [executor], so callers cannot retune the pool.
     */
    class ScheduledExecutorWrapper(private val executor: ScheduledExecutorService) :
        AbstractExecutorService(), ScheduledExecutorService {

        /**
         * As in TimeoutExecutorService, submit runs through this execute, while the schedule
         * methods below go straight to the wrapped executor.
         */
        override fun execute(command: Runnable) = executor.execute(command)

        override fun shutdown() = executor.shutdown()

        override fun shutdownNow(): MutableList<Runnable> = executor.shutdownNow()

        override fun isShutdown(): Boolean = executor.isShutdown

        override fun isTerminated(): Boolean = executor.isTerminated

        override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean = executor.awaitTermination(timeout, unit)

        override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
            executor.schedule(command, delay, unit)

        override fun <V> schedule(callable: Callable<V>, delay: Long, unit: TimeUnit): ScheduledFuture<V> =
            executor.schedule(callable, delay, unit)

        override fun scheduleAtFixedRate(command: Runnable, initialDelay: Long, period: Long, unit: TimeUnit): ScheduledFuture<*> =
            executor.scheduleAtFixedRate(command, initialDelay, period, unit)

        override fun scheduleWithFixedDelay(command: Runnable, initialDelay: Long, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
            executor.scheduleWithFixedDelay(command, initialDelay, delay, unit)
    }

    private class PriorityThreadFactory(
        private val name: String,
        private val priority: ThreadPriority2,
        private val isDaemon: Boolean
    ) : ThreadFactory {
        /**
         * Starts at 1, so a pool named "io" gets threads "io-1", "io-2" and so on; it is atomic
         * because several threads may add workers at once.
         */
        private val count = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread = Thread(r, "$name-${count.getAndIncrement()}").also {
            // Set here because a thread's daemon flag can only change before the thread starts.
            it.isDaemon = isDaemon
            // Only the Java priority tId is applied, so LOW gives Thread.MIN_PRIORITY, and the
            // Android aId value is not used by this factory.
            it.priority = priority.tId
        }
    }
}
