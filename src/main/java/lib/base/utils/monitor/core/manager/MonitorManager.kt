package lib.base.utils.monitor.core.manager

import android.os.Looper
import android.os.SystemClock
import app.log2.AppLog

/**
 * The main thread's monitor: each message that keeps the main thread longer than
 * [SLOW_MESSAGE_MS] is logged with its time, once started.
 */
object MonitorManager {

    private const val SLOW_MESSAGE_MS = 200L

    @Volatile
    private var started = false

    private var dispatchStart = 0L

    fun start() {
        if (started) {
            return
        }
        started = true
        // The looper prints ">>>>> Dispatching" before and "<<<<< Finished" after each message.
        Looper.getMainLooper().setMessageLogging { line ->
            if (line.startsWith(">>>>>")) {
                dispatchStart = SystemClock.uptimeMillis()
            } else if (line.startsWith("<<<<<") && dispatchStart > 0) {
                val took = SystemClock.uptimeMillis() - dispatchStart
                if (took > SLOW_MESSAGE_MS) {
                    AppLog.verboseApp("MonitorManager", "main thread blocked ${took}ms: $line")
                }
            }
        }
    }
}
