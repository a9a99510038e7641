package app.base.tasks.priority

/**
 * How urgent a task is.
 */
enum class Priority {
    HIGH,
    MEDIAN,
    LOW
}
