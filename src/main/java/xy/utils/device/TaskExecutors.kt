package xy.utils.device

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Background threads: getExecutor hands out one shared worker per thread priority (1 to 10), so
 * tasks given to it run one after another in the order given; createPool makes a new fixed pool
 * whose threads carry the given name.
 */
object TaskExecutors {

    private val shared = ConcurrentHashMap<Int, ExecutorService>()

    @JvmStatic
    fun getExecutor(priority: Int): ExecutorService =
        shared.computeIfAbsent(priority) { Executors.newSingleThreadExecutor(threadFactory("task-$it", it)) }

    @JvmStatic
    fun createPool(threads: Int, name: String): ExecutorService =
        Executors.newFixedThreadPool(threads, threadFactory(name, Thread.NORM_PRIORITY))

    private fun threadFactory(name: String, priority: Int): ThreadFactory {
        val count = AtomicInteger()
        return ThreadFactory { runnable ->
            Thread(runnable, "$name-${count.incrementAndGet()}").apply {
                this.priority = priority.coerceIn(Thread.MIN_PRIORITY, Thread.MAX_PRIORITY)
                isDaemon = true
            }
        }
    }
}
