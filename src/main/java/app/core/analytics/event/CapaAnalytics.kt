package app.core.analytics.event

import android.os.SystemClock
import capa.core.timeformat.LogUtils

/**
 * The creation flow's events: each is written to the capa log under the crash reporter's session
 * and the signed-in user, with the time since the flow's start.
 */
object CapaAnalytics {

    private var userId: String = ""

    private val startTimes = HashMap<String, Long>()

    @JvmStatic
    fun startEvent(name: String) {
        startTimes[name] = SystemClock.elapsedRealtime()
        LogUtils.log(name, "start user=$userId")
    }

    @JvmStatic
    fun setSessionId(id: String) = LogUtils.setSessionId(id)

    @JvmStatic
    fun setUserId(id: String) {
        userId = id
    }
}
