package network.priority

/**
 * How urgent a request is.
 */
enum class Priority {
    HIGH,
    MEDIAN,
    LOW
}
