package app.kit.concurrent.task.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds the shared task pool of the app's start. The initializers shut it down when their phase is
 * over: tasks already handed in still run, no new ones are taken, and its threads end; shutting
 * down again does nothing more.
 */
class ExecutorProvider private constructor() {

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun shutdown() {
        executor.shutdown()
    }

    companion object {
        private val INSTANCE by lazy { ExecutorProvider() }

        @JvmStatic
        fun getInstance(): ExecutorProvider = INSTANCE
    }
}
