package app.net.speedtest

import android.os.SystemClock
import java.net.InetSocketAddress

/**
 * One timed HTTP request to an address: from start to the first call of finish, and the error
 * that ended it, if any.
 */
class HttpMetric {
    var host: String = ""
    var path: String = ""
    var address: InetSocketAddress? = null
    var error: Exception? = null

    private var startTime = 0L
    private var endTime = -1L

    val isFailed: Boolean
        get() = error != null

    /** Milliseconds from start to finish. */
    val latency: Long
        get() = if (endTime < 0) 0 else endTime - startTime

    fun start() {
        startTime = SystemClock.elapsedRealtime()
        endTime = -1
    }

    fun finish() {
        if (endTime < 0) {
            endTime = SystemClock.elapsedRealtime()
        }
    }
}
