/*
 * Builds preconfigured java.util.concurrent executors: cached, fixed, scheduled, a single-thread
 * elastic pool, and ThreadPoolExecutor variants that take every parameter. Each method creates a
 * new pool and installs a NamedThreadFactory when a name is given. Some methods then let idle core
 * threads exit. That switch waits for a positive keep-alive, because allowCoreThreadTimeOut(true)
 * throws IllegalArgumentException when the keep-alive is zero. The object holds no state, so every
 * call returns an independent pool that the caller must shut down.
 */
package xy.utils.executors

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import threadpool.ExecutorFactory
import app.tracker2.NamedThreadFactory

object ThreadPools {

    /**
     * Lets callers build the factory themselves and pass it to the overloads that take a
     * ThreadFactory instead of a name.
     */
    @JvmStatic
    fun namedThreadFactory(name: String): ThreadFactory {
        return NamedThreadFactory(name)
    }

    /**
     * 创建线程池，核心线程和工作线程超时未使用会销毁,当没有空闲的线程，任务队列会直接尝试交给新建的线程来处理，故任务队列是不使用的
     * 如果线程超过核心线程数且空闲超时未执行任务，则销毁，该线程池适用于大量的突发快速短周期的任务，使用该线程池必须处理好并发竞争，或者尽可能以安全的方式处理任务，
     * 如大量查询，这些是独立而且无竞争的，可以使用该类型的线程池批量处理
     */
    @JvmStatic
    fun cachedPool(threadFactory: ThreadFactory): ExecutorService {
        // The cast works because Executors.newCachedThreadPool returns a ThreadPoolExecutor with
        // zero core threads, an unbounded maximum and a 60 second keep-alive.
        val polls = Executors.newCachedThreadPool(threadFactory) as ThreadPoolExecutor
        // The guard keeps allowCoreThreadTimeOut from throwing if the keep-alive were zero.
        if (polls.getKeepAliveTime(TimeUnit.SECONDS) > 0) {
            polls.allowCoreThreadTimeOut(true)
        }
        return polls
    }

    /**
     * 创建线程池，核心线程和工作线程超时未使用会销毁,当没有空闲的线程，任务队列会直接尝试交给新建的线程来处理，故任务队列是不使用的
     * 如果线程超过核心线程数且空闲超时未执行任务，则销毁，该线程池适用于大量的突发快速短周期的任务，使用该线程池必须处理好并发竞争，或者尽可能以安全的方式处理任务，
     * 如大量查询，这些是独立而且无竞争的，可以使用该类型的线程池批量处理
     */
    @JvmStatic
    fun cachedPoolNamed(allowCoreTimeOut: Boolean, threadName: String?): ExecutorService {
        val polls = if (threadName == null) {
            Executors.newCachedThreadPool() as ThreadPoolExecutor
        } else {
            Executors.newCachedThreadPool(NamedThreadFactory(threadName)) as ThreadPoolExecutor
        }
        // Core timeout is switched on only when the caller asks for it and the keep-alive is
        // positive.
        if (polls.getKeepAliveTime(TimeUnit.SECONDS) > 0 && allowCoreTimeOut) {
            polls.allowCoreThreadTimeOut(true)
        }
        return polls
    }

    // 创建一个固定大小的线程池，每次提交一个任务就创建一个线程，直到线程达到线程池的最大大小,线程池大小一旦达到最大值就会保持不变，并且使用共享的无界队列去处理任务
    //若任何线程中断终止或者提交失败，则使用新的线程来替代执行后续任务等
    //需要指定一个线程数和名称
    @JvmStatic
    fun fixedPoolNamed(nThreads: Int, name: String): ExecutorService {
        // Core and maximum size both equal nThreads, and the queue is an unbounded
        // LinkedBlockingQueue, so surplus tasks wait instead of spawning threads. An nThreads of
        // zero or less throws IllegalArgumentException.
        return Executors.newFixedThreadPool(nThreads, NamedThreadFactory(name))
    }

    //创建一个带有factory的定时调试线程池，默认设置核心线程空闲45秒超时关闭，不过此处不适合于定时，如果任务较多需要定时器请使用专门的定时器类
    @JvmStatic
    fun scheduledPool(corePoolSize: Int, threadFactory: ThreadFactory): ScheduledExecutorService {
        // newScheduledThreadPool returns a ScheduledThreadPoolExecutor, a ThreadPoolExecutor
        // subclass, so this cast and the cast back to ScheduledExecutorService both succeed.
        val polls = Executors.newScheduledThreadPool(corePoolSize, threadFactory) as
                ThreadPoolExecutor
        // Setting the keep-alive first guarantees a positive value for allowCoreThreadTimeOut on
        // the next line. Idle threads, core ones included, then exit after 45 seconds without
        // work.
        polls.setKeepAliveTime(45, TimeUnit.SECONDS)
        polls.allowCoreThreadTimeOut(true)
        return polls as ScheduledExecutorService
    }

    /**
     * 创建一个带有名称的定时调试线程池，可设置核心线程空闲45秒超时关闭，不过此处不适合于定时，如果任务较多需要定时器请使用专门的定时器类
     * @param allowCoreTimeOut 是否允许核心线程超时销毁，为否时核心线程和设定数目的保持一致或根据需要增长以满足最大数，但不会动态的销毁
     */
    @JvmStatic
    fun scheduledPoolNamed(
        corePoolSize: Int,
        allowCoreTimeOut: Boolean,
        threadName: String?
    ): ScheduledExecutorService {
        val polls = if (threadName == null) {
            Executors.newScheduledThreadPool(corePoolSize) as ThreadPoolExecutor
        } else {
            Executors.newScheduledThreadPool(
                corePoolSize,
                NamedThreadFactory(threadName)
            ) as ThreadPoolExecutor
        }
        // When the flag is false, the 45 second keep-alive is not set either, so core threads stay
        // alive until shutdown.
        if (allowCoreTimeOut) {
            polls.setKeepAliveTime(45, TimeUnit.SECONDS)
            polls.allowCoreThreadTimeOut(true)
        }
        return polls as ScheduledExecutorService
    }

    /**
     * 自动缩聚线程池，时间为45秒后线程空闲则销毁,默认核心0线程，最大1线程
     * 相比 new SingleThreadExecutor 可以动态缩放
     */
    @JvmStatic
    fun elasticPool(threadFactory: ThreadFactory): ExecutorService {
        // With core size 0, maximum 1 and an unbounded queue, the queue never fills, so a second
        // thread is never started. The single thread runs tasks in queue order, is created when a
        // task arrives and no worker is alive, and exits after 45 idle seconds.
        return ExecutorFactory.TimeoutExecutorService(
            ThreadPoolExecutor(
                0, 1, 45, TimeUnit.SECONDS,
                LinkedBlockingQueue(), threadFactory)
            )
    }

    /**
     * 自动缩聚线程池，时间为45秒后线程空闲则销毁,默认核心0线程，最大1线程
     * 相比 new SingleThreadExecutor 可以动态缩放
     */
    @JvmStatic
    fun elasticPoolNamed(allowCoreTimeOut: Boolean, threadName: String?): ExecutorService {
        // Both branches build the same 0-to-1 thread pool and differ only in the thread factory;
        // allowCoreTimeOut goes to the wrapper instead of to the executor.
        return if (threadName == null) {
            ExecutorFactory.TimeoutExecutorService(
                ThreadPoolExecutor(
                    0, 1, 45, TimeUnit.SECONDS, LinkedBlockingQueue()
                ),
                allowCoreTimeOut = allowCoreTimeOut
            )
        } else {
            ExecutorFactory.TimeoutExecutorService(
                ThreadPoolExecutor(
                    0, 1, 45, TimeUnit.SECONDS, LinkedBlockingQueue(),
                    NamedThreadFactory(threadName)
                ),
                allowCoreTimeOut = allowCoreTimeOut
            )
        }
    }

    /**
     * 自动缩聚单线程池，时间为45秒后线程空闲则销毁
     * 核心线程允许超时销毁
     */
    @JvmStatic
    fun scheduledSinglePool(threadFactory: ThreadFactory): ScheduledExecutorService {
        // The keep-alive is set before allowCoreThreadTimeOut so that the call does not throw. The
        // executor is returned inside ExecutorFactory.ScheduledExecutorWrapper.
        val polls = ScheduledThreadPoolExecutor(1, threadFactory)
        polls.setKeepAliveTime(45, TimeUnit.SECONDS)
        polls.allowCoreThreadTimeOut(true)
        return ExecutorFactory.ScheduledExecutorWrapper(polls)
    }

    /**
     * 自动缩聚单线程池，时间为45秒后线程空闲则销毁
     * allowCoreTimeOut 是否允许核心线程超时销毁，为否时核心线程和设定数目的保持一致或根据需要增长以满足最大数，但不会动态的销毁
     * 单线程池，定时间详细设定请使用 scheduledPoolNamed
     */
    @JvmStatic
    fun scheduledSinglePoolNamed(allowCoreTimeOut: Boolean, threadName: String?): ScheduledExecutorService {
        return if (threadName == null) {
            // When allowCoreTimeOut is false, the single core thread lives until shutdown. The two
            // branches differ only in the thread factory.
            val polls = ScheduledThreadPoolExecutor(1)
            if (allowCoreTimeOut) {
                polls.setKeepAliveTime(45, TimeUnit.SECONDS)
                polls.allowCoreThreadTimeOut(true)
            }
            ExecutorFactory.ScheduledExecutorWrapper(polls)
        } else {
            val polls = ScheduledThreadPoolExecutor(1, NamedThreadFactory(threadName))
            if (allowCoreTimeOut){
                polls.setKeepAliveTime(45, TimeUnit.SECONDS)
                polls.allowCoreThreadTimeOut(true)
            }
            ExecutorFactory.ScheduledExecutorWrapper(polls)
        }

    }


    /**
     * 创建一个自定义的拒绝策略中的线程池
     */

    @JvmStatic
    fun threadPoolWithHandler(
        corePoolSize: Int, maximumPoolSize: Int, keepAliveTime: Long,
        unit: TimeUnit, workQueue: BlockingQueue<Runnable>,
        handler: RejectedExecutionHandler,
        allowCoreTimeOut: Boolean, threadName: String?
    ): ThreadPoolExecutor {
        // A null threadName selects the constructor that uses Executors.defaultThreadFactory. The
        // handler receives tasks refused after shutdown, or when the queue is full and
        // maximumPoolSize threads are busy.
        val polls = if (threadName == null) {
            ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                unit,
                workQueue,
                handler
            )
        } else {
            ThreadPoolExecutor(
                corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
                NamedThreadFactory(threadName), handler
            )
        }
        // keepAliveTime counts in unit. For example, 30 SECONDS with the flag set lets idle core
        // threads exit after 30 seconds, while 0 leaves them running even when the flag is true.
        if (keepAliveTime > 0 && allowCoreTimeOut) {
            polls.allowCoreThreadTimeOut(true)
        }
        return polls
    }


    /**
     * 创建一个自定义线程工厂的线程池
     */

    @JvmStatic
    fun threadPoolWithFactory(
        corePoolSize: Int, maximumPoolSize: Int, keepAliveTime: Long,
        unit: TimeUnit?, queue: BlockingQueue<Runnable?>?, factory: ThreadFactory?
    ): ThreadPoolExecutor {
        // Nullable arguments reach the ThreadPoolExecutor constructor unchanged, and it throws
        // NullPointerException for a null unit, queue or factory.
        val polls = ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            unit,
            queue,
            factory
        )
        // There is no flag here: any positive keep-alive always enables core timeout.
        if (keepAliveTime > 0) {
            polls.allowCoreThreadTimeOut(true)
        }
        return polls
    }

    /**
     * Same as threadPoolWithFactory plus a rejection handler, and a null handler also throws
     * NullPointerException.
     */
    @JvmStatic
    fun threadPoolWithFactoryAndHandler(
        corePoolSize: Int, maximumPoolSize: Int, keepAliveTime: Long,
        unit: TimeUnit?, queue: BlockingQueue<Runnable?>?,
        factory: ThreadFactory?,
        handler: RejectedExecutionHandler?
    ): ThreadPoolExecutor {
        val polls = ThreadPoolExecutor(
            corePoolSize, maximumPoolSize, keepAliveTime, unit, queue,
            factory, handler
        )
        if (keepAliveTime > 0) {
            polls.allowCoreThreadTimeOut(true)
        }
        return polls
    }


    @JvmStatic
    fun threadPoolNamed(
        corePoolSize: Int, maximumPoolSize: Int, keepAliveTime: Long,
        unit: TimeUnit?, queue: BlockingQueue<Runnable?>?,
        allowCoreTimeOut: Boolean, threadName: String?
    ): ThreadPoolExecutor {
        // Neither branch passes a handler, so both use the default AbortPolicy, and refused tasks
        // raise RejectedExecutionException.
        val polls = if (threadName == null) {
            ThreadPoolExecutor(
                corePoolSize, maximumPoolSize,
                keepAliveTime, unit, queue
            )
        } else {
            ThreadPoolExecutor(
                corePoolSize, maximumPoolSize,
                keepAliveTime, unit,
                queue, NamedThreadFactory(threadName)
            )
        }
        // Core timeout needs both the flag and a keep-alive above zero.
        if (keepAliveTime > 0 && allowCoreTimeOut) {
            polls.allowCoreThreadTimeOut(true)
        }
        return polls
    }

}
