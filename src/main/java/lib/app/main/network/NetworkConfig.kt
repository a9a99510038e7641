package lib.app.main.network

import android.app.Application
import lib.app.main.session.SessionConfig

/**
 * The session the network client's requests carry (NetworkInit's "sid"): the source's session
 * while the session config allows it, else an empty string; empty until init.
 */
object NetworkConfig {

    @Volatile
    private var sessionIdSource: SessionIdSource? = null

    @Volatile
    private var sessionConfig: SessionConfig? = null

    fun init(app: Application, sessionIdSource: SessionIdSource, sessionConfig: SessionConfig) {
        this.sessionIdSource = sessionIdSource
        this.sessionConfig = sessionConfig
    }

    fun sessionId(): String {
        val source = sessionIdSource ?: return ""
        return if (sessionConfig?.isSessionAllowed() == true) source.getSessionId() else ""
    }
}
