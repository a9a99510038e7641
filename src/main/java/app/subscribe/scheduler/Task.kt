package app.subscribe.scheduler

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicLong

/**
 * One piece of work of a TaskScheduler worker. Higher priorities are taken first, equal ones in
 * the order they were scheduled. A task disposed before it runs leaves the queue and never runs.
 */
internal class Task(
    private val dispatcher: TaskDispatcher,
    private val run: Runnable,
    val priority: Int,
    val groupId: String?
) : Runnable, Disposable, Comparable<Task> {

    private val sequence = SEQUENCE.getAndIncrement()

    @Volatile
    private var disposed = false

    override fun run() {
        try {
            if (!disposed) {
                run.run()
            }
        } finally {
            dispatcher.taskFinished(this)
        }
    }

    override fun dispose() {
        disposed = true
        dispatcher.remove(this)
    }

    override fun isDisposed(): Boolean = disposed

    override fun compareTo(other: Task): Int =
        if (priority != other.priority) other.priority.compareTo(priority) else sequence.compareTo(other.sequence)

    private companion object {
        val SEQUENCE = AtomicLong()
    }
}
