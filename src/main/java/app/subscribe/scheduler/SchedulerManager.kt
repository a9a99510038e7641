package app.subscribe.scheduler

import io.reactivex.Scheduler
import io.reactivex.annotations.NonNull

/**
 * scheduler manager, used to create Scheduler
 */
object SchedulerManager {

    private var MAIN_SCHEDULER: TaskScheduler? = null

    private var JOB_SCHEDULER: TaskScheduler? = null

    // each scheduler is only created when its executor is available
    init {
        // Both providers are read once, when the object first loads, so an executor that appears
        // later is never picked up.
        val jobExecutor = ExecutorProvider.getInstance()
        if (jobExecutor != null) {
            JOB_SCHEDULER = TaskScheduler(jobExecutor)
        }
        val mainExecutor = JobProvider.getInstance()
        if (mainExecutor != null) {
            MAIN_SCHEDULER = TaskScheduler(mainExecutor)
        }
    }

    /**
     * create new Scheduler from the given provider, with priority 5
     *
     * @param executorProvider SchedulerProvider
     * @return Scheduler
     */
    fun createMainScheduler(@NonNull executorProvider: SchedulerProvider): Scheduler? {
        // A new TaskScheduler is built on every call rather than reusing a cached one.
        return TaskScheduler(executorProvider).createWorker(5, null)
    }

    /**
     * get Scheduler with priority (default 5) and group id
     *
     * @return Scheduler
     */
    @JvmOverloads
    fun getMainScheduler(
        priority: Int = 5,
        groupId: String? = null
    ): Scheduler? {
        // Workers come from the scheduler built on ExecutorProvider, and this returns null when
        // that provider gave no executor at startup.
        return JOB_SCHEDULER?.createWorker(priority, groupId)
    }

    /**
     * get Scheduler with group id
     *
     * @return Scheduler
     */
    fun getMainSchedulerByGroup(groupId: String?): Scheduler? {
        return getMainScheduler(5, groupId)
    }

    /**
     * get Scheduler with priority (default 5) and group id
     *
     * @return Scheduler
     */
    @JvmOverloads
    fun getJobScheduler(
        priority: Int = 5,
        groupId: String? = null
    ): Scheduler? {
        // Workers come from the scheduler built on JobProvider, and this returns null when that
        // provider gave no executor at startup.
        return MAIN_SCHEDULER?.createWorker(priority, groupId)
    }

    /**
     * get Scheduler with group id
     *
     * @return Scheduler
     */
    fun getJobSchedulerByGroup(groupId: String?): Scheduler? {
        return getJobScheduler(5, groupId)
    }

}
