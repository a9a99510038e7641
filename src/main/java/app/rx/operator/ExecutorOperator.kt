package app.rx.operator

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * Runs a request's work on the given executor, its thread set to the request's priority
 * (a java.lang.Thread priority) while the work runs.
 */
class ExecutorOperator(executor: Executor, priority: Int) : Scheduler() {

    private val delegate = Schedulers.from { task ->
        executor.execute {
            val thread = Thread.currentThread()
            val previous = thread.priority
            thread.priority = priority
            try {
                task.run()
            } finally {
                thread.priority = previous
            }
        }
    }

    override fun createWorker(): Worker = delegate.createWorker()
}
