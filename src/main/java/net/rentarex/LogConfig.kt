package net.rentarex

/**
 * Receives how long each response took to parse (start and end, elapsed-realtime millis).
 */
interface LogConfig {
    fun record(start: Long, end: Long)
}
