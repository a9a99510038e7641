package request

/**
 * How urgent a request is; num is the priority of the thread its work runs on.
 */
enum class ExecutorProvider(val num: Int) {
    HIGH(Thread.MAX_PRIORITY - 2),
    MIDDLE(Thread.NORM_PRIORITY),
    LOW(Thread.MIN_PRIORITY + 2)
}
