/*
 * Runs RxJava work on the provider's executor through one shared priority queue, capping how many
 * tasks run at once overall and per group. GroupScheduler is the RxJava Scheduler: each worker it
 * creates wraps a scheduled Runnable in a Task that names the worker as its dispatcher. The queue
 * and runningTask are shared by all workers and guarded by lock. A task moves from the queue to
 * runningTask in drainQueue, and taskFinished removes it and drains again.
 */
package app.subscribe.scheduler

import android.text.TextUtils
import io.reactivex.Scheduler
import io.reactivex.annotations.NonNull
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Every GroupScheduler made by one instance shares that instance's queue, running list and limits.
 */
class TaskScheduler constructor(@NonNull provider: SchedulerProvider) {
    private val lock = Any()

    /**
     * Upper bound on runningTask's size across all groups.
     */
    private val concurrency = provider.concurrency
    private val executor = provider.executor
    private val queue = PriorityBlockingQueue<Task>()

    fun createWorker(priority: Int, groupId: String?): Scheduler {
        return GroupScheduler(priority, groupId)
    }

    /**
     * Tasks handed to the executor; each stays here until taskFinished removes it.
     */
    private val runningTask = mutableListOf<Task>()

    internal inner class PriorityWorker constructor(
        val executor: Executor?,
        val queue: PriorityBlockingQueue<Task>,
        val priority: Int,
        val groupId: String?
    ) : Scheduler.Worker(), TaskDispatcher {
        val tasks = CompositeDisposable()

        // Moves queued tasks to the executor while the concurrency limit and the per-group limit allow it.
        private fun drainQueue() {
            if (runningTask.size >= concurrency) {
                return
            }
            val iterator = queue.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next()
                // With a limit of 1, a second task of a group that already has one running stays
                // queued, and iteration goes on to later tasks of other groups.
                if (countRunningInGroup(task) < MAX_TASK_PER_GROUP) {
                    iterator.remove()
                    runningTask.add(task)
                    executor?.execute(task)
                }
                // Checked after every task, so dispatch stops as soon as the limit is reached.
                if (runningTask.size >= concurrency) {
                    break
                }
            }
        }

        // Tasks without a group id are never counted, so they are not limited per group.
        private fun countRunningInGroup(runner: Task): Int {
            var count = 0
            for (task in runningTask) {
                if (!TextUtils.isEmpty(runner.groupId) && runner.groupId == task.groupId) {
                    ++count
                }
            }
            return count
        }

        override fun remove(task: Task?) {
            synchronized(lock) {
                task?.apply {
                    queue.remove(this)
                }
            }
        }

        override fun taskFinished(task: Task?) {
            synchronized(lock) {
                // A task reported finished twice, or never dispatched, is not in the list and
                // fails here.
                if (!runningTask.remove(task)) {
                    throw AssertionError("task wasn't in-flight!")
                }
                drainQueue()
            }
        }

        override fun enqueue(task: Task?, delay: Long, timeUnit: TimeUnit?) {
            // A delayed task joins the queue only once its delay has passed.
            if (delay > 0 && timeUnit != null) {
                // The delayed call runs on the computation scheduler, so that thread does the
                // later offer under lock.
                Schedulers.computation().scheduleDirect({ enqueue(task, 0, timeUnit) }, delay, timeUnit)
                return
            }
            synchronized(lock) {
                queue.offer(task)
                drainQueue()
            }
        }

        override fun dispose() {
            if (!tasks.isDisposed) {
                tasks.dispose()
            }
        }

        override fun schedule(run: Runnable): Disposable {
            return schedule(run, 0, TimeUnit.SECONDS)
        }

        override fun schedule(run: Runnable, delay: Long, timeUnit: TimeUnit): Disposable {
            if (isDisposed) {
                return EmptyDisposable.INSTANCE
            }
            // The worker is the task's dispatcher, so its remove and taskFinished act on this
            // shared state.
            val task = Task(this, run, priority, groupId)
            enqueue(task, delay, timeUnit)
            // Keeping the task in tasks lets dispose on this worker dispose every task it
            // scheduled.
            tasks.add(task)
            return task
        }

        override fun isDisposed(): Boolean {
            return tasks.isDisposed
        }
    }


    inner class GroupScheduler constructor(val priority: Int, val groupId: String?) : Scheduler() {
        override fun createWorker(): Scheduler.Worker {
            return PriorityWorker(executor, queue, priority, groupId)
        }

        @Synchronized
        fun cancelGroup(@NonNull groupId: String) {
            // Cancels by id across the whole TaskScheduler, not just tasks from this scheduler's
            // workers.
            this@TaskScheduler.cancelGroup(groupId)
        }
    }

    /**
     * Holds both this instance's monitor and lock while cancelling.
     */
    @Synchronized
    fun cancelGroup(@NonNull groupId: String) {
        synchronized(lock) {
            val iterator = queue.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next()
                if (task != null && groupId == task.groupId) {
                    task.dispose()
                    iterator.remove()
                }
            }
            // Running tasks are disposed but stay in runningTask, so they still count against the
            // limits until taskFinished removes them.
            runningTask.filterNotNull().filter { groupId == it.groupId }.forEach {
                it.dispose()
            }
        }
    }

    companion object GroupConfig {
        // At most this many tasks of one group run at the same time.
        private const val MAX_TASK_PER_GROUP = 1
    }
}
