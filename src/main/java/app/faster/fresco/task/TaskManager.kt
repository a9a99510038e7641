package app.faster.fresco.task

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Background executors of the image cache, one per thread count, made on first use.
 */
object TaskManager {

    private val executors = ConcurrentHashMap<Int, ExecutorService>()

    fun executor(threads: Int): ExecutorService =
        executors.getOrPut(threads) { Executors.newFixedThreadPool(threads) }
}
