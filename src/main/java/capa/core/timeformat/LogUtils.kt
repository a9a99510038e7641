package capa.core.timeformat

import app.capa.commons2.CapaLog

/**
 * The creation flow's log: each line carries the id of the capa session it belongs to, so that one
 * note's steps can be followed from start to post.
 */
object LogUtils {

    private var sessionId: String = ""

    @JvmStatic
    fun setSessionId(id: String) {
        sessionId = id
    }

    /** A step of the session, such as "SessionStart". */
    @JvmStatic
    fun log(event: String, msg: String) {
        CapaLog.logInfo("Capa_$event", "[$sessionId] $msg")
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        CapaLog.logDebug(tag, "[$sessionId] $msg")
    }
}
