package app.net.speedtest

import android.os.SystemClock
import java.io.IOException
import java.net.InetSocketAddress

/**
 * One timed socket connect to an address: from start to the first call of finish, and the error
 * that ended it, if any.
 */
class ConnectResult {
    var address: InetSocketAddress? = null
    var error: IOException? = null

    private var startTime = 0L
    private var endTime = -1L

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
