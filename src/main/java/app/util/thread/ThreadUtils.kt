/*
 * Keeps the app's threads in one object. Background work goes to a fixed worker pool, and delayed
 * work waits on a single timer thread and then joins that pool. Rx code reaches the same pool
 * through workerScheduler. Many methods are aliases: execute, executeNamed and runTask all reach
 * workerPool, the io variants all return the Rx io scheduler, and the scheduler variants all
 * return workerScheduler.
 */
package app.util.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's shared threads: one worker pool for background tasks, a timer for delayed ones, a
 * background handler, the main handler and the Rx schedulers built on them.
 */
object ThreadUtils {

    /**
     * Returns the object itself, for callers that reach it through an instance.
     */
    val instance: ThreadUtils
        get() = this

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The processor count held between 2 and 4, so 8 cores give 4 threads and 1 core gives 2.
     */
    private val workerCount = Runtime.getRuntime().availableProcessors().coerceIn(2, 4)

    /**
     * Core and maximum size are equal and the queue is unbounded, so tasks beyond workerCount wait
     * in line rather than being rejected. Idle threads, core ones included, end after 30 seconds
     * and are made again on demand.
     */
    private val workerPool = ThreadPoolExecutor(
        workerCount, workerCount, 30, TimeUnit.SECONDS, LinkedBlockingQueue(), NamedFactory("work")
    ).apply { allowCoreThreadTimeOut(true) }

    private val timer: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(NamedFactory("timer"))

    private val workerScheduler: Scheduler = Schedulers.from(workerPool)

    private val backgroundHandler: Handler by lazy {
        // The thread is made and started only on the first getHandler call, and it is started
        // before its looper is read.
        Handler(newHandlerThread("bg", Process.THREAD_PRIORITY_BACKGROUND).apply { start() }.looper)
    }

    @JvmStatic
    fun execute(runnable: Runnable) = workerPool.execute(runnable)

    /**
     * [name] names the caller's task group; all groups share the worker pool.
     */
    @JvmStatic
    fun execute(name: String, runnable: Runnable) = execute(runnable)

    /**
     * The name is dropped here and in runTask, as it is in execute(name, runnable).
     */
    @JvmStatic
    fun executeNamed(name: String, runnable: Runnable) = execute(runnable)

    @JvmStatic
    fun runTask(name: String, runnable: Runnable) = execute(runnable)

    /**
     * Unlike execute, a thrown exception is kept in the returned Future instead of reaching the
     * worker thread.
     */
    @JvmStatic
    fun submit(runnable: Runnable): Future<*> = workerPool.submit(runnable)

    @JvmStatic
    fun runDelayed(runnable: Runnable, delayMillis: Long) {
        // The timer thread only counts out the delay, and the task then runs on the worker pool,
        // so a long task does not hold up later delays.
        timer.schedule({ execute(runnable) }, delayMillis, TimeUnit.MILLISECONDS)
    }

    /**
     * Runs [block] at once on the main thread, or posts it there from any other thread.
     */
    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        // Compares the calling thread's looper, so a call on the main thread runs before this
        // returns, and a call from elsewhere runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }

    @JvmStatic
    fun getMainHandler(): Handler = mainHandler

    @JvmStatic
    fun getHandler(): Handler = backgroundHandler

    @JvmStatic
    fun mainLooper(): Looper = Looper.getMainLooper()

    /**
     * A new, not yet started thread with its own looper.
     */
    @JvmStatic
    @JvmOverloads
    fun newHandlerThread(name: String, priority: Int = Process.THREAD_PRIORITY_DEFAULT): HandlerThread =
        HandlerThread(name, priority)

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun ioScheduler(): Scheduler = io()

    @JvmStatic
    fun getIoScheduler(): Scheduler = io()

    @JvmStatic
    fun network(): Scheduler = io()

    @JvmStatic
    fun computation(): Scheduler = Schedulers.computation()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun backgroundScheduler(): Scheduler = workerScheduler

    @JvmStatic
    fun workerScheduler(): Scheduler = workerScheduler

    @JvmStatic
    fun scheduler(): Scheduler = workerScheduler

    @JvmStatic
    fun getScheduler(): Scheduler = workerScheduler

    @JvmStatic
    fun thread(): Scheduler = workerScheduler

    /**
     * Returns a new Scheduler object on each call, but all of them share workerPool and its
     * threads.
     */
    @JvmStatic
    fun createScheduler(): Scheduler = Schedulers.from(workerPool)

    private class NamedFactory(private val prefix: String) : ThreadFactory {
        // Numbers start at 1, giving names such as work-1 and timer-1. The counter is atomic
        // because the pool may make threads from several threads at once.
        private val count = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread = Thread(r, "$prefix-${count.getAndIncrement()}")
    }
}
