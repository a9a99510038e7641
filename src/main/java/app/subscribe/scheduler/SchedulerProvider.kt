package app.subscribe.scheduler

import java.util.concurrent.Executor

/**
 * What a TaskScheduler runs on: its executor and how many of its tasks may run at once.
 */
interface SchedulerProvider {
    val concurrency: Int
    val executor: Executor?
}
