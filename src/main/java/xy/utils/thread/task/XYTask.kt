package xy.utils.thread.task

/**
 * A task that a priority queue orders: a higher queuePriority runs first, and among equals the
 * lower order.
 */
interface XYTask {
    fun order(): Int

    fun queuePriority(): Int
}
