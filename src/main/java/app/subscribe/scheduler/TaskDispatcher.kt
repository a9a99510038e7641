package app.subscribe.scheduler

import java.util.concurrent.TimeUnit

/**
 * Where a Task is queued and reports back: removed when it is disposed before it runs, finished
 * when it has run.
 */
internal interface TaskDispatcher {
    fun remove(task: Task?)

    fun taskFinished(task: Task?)

    fun enqueue(task: Task?, delay: Long, timeUnit: TimeUnit?)
}
