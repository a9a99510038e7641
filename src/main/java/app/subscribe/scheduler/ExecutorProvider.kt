package app.subscribe.scheduler

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The pool behind SchedulerManager's main schedulers: as many tasks at once as there are CPUs.
 */
object ExecutorProvider : SchedulerProvider {
    override val concurrency: Int = Runtime.getRuntime().availableProcessors()

    override val executor: Executor by lazy { Executors.newCachedThreadPool() }

    fun getInstance(): SchedulerProvider? = this
}
