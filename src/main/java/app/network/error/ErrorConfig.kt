package app.network.error

/**
 * How a failed request is handled: logEnabled false keeps it out of the log.
 */
class ErrorConfig(val logEnabled: Boolean = true)
