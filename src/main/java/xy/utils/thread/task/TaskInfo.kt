package xy.utils.thread.task

/**
 * What a pool reports of one task: its name and priority, how long it has waited (seconds, -1
 * unknown), whether it runs, how long it has run (seconds, -1 not yet), whether it is Rx work and
 * its extras.
 */
data class TaskInfo(
    val name: String?,
    val priority: String?,
    val waitSeconds: Long,
    val isRunning: Boolean,
    val runSeconds: Int,
    val isRx: Boolean,
    val extra: Map<String, String>?
)
