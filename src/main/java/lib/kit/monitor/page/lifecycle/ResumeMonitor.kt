package lib.kit.monitor.page.lifecycle

import android.os.SystemClock

/**
 * Notes when a page comes back to the foreground (the edit screen tells it in onResume).
 */
class ResumeMonitor private constructor() {

    /** Elapsed real time of the last resume, 0 before any. */
    var lastResumeAt = 0L
        private set

    fun notifyResume() {
        lastResumeAt = SystemClock.elapsedRealtime()
    }

    companion object {
        private val instance = ResumeMonitor()

        @JvmStatic
        fun getInstance(): ResumeMonitor = instance
    }
}
