package app.network.error

/**
 * How a failed request is handled: logEnabled false keeps it out of the log, cacheEnabled false
 * keeps a cached answer from standing in for it, reportEnabled false keeps it out of the reports.
 * A request changes these before it is sent.
 */
class ErrorConfig(private var log: Boolean = true) {
    private var cache = true
    private var report = true

    val logEnabled: Boolean get() = log

    val cacheEnabled: Boolean get() = cache

    val reportEnabled: Boolean get() = report

    fun setLogEnabled(enabled: Boolean) {
        log = enabled
    }

    fun setCacheEnabled(enabled: Boolean) {
        cache = enabled
    }

    fun setReportEnabled(enabled: Boolean) {
        report = enabled
    }
}
