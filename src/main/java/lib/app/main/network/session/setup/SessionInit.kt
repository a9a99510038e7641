package lib.app.main.network.session.setup

import android.app.Application

/**
 * Session setup: the check that a session may be used (login check) and where the session comes
 * from; until init, no session is used.
 */
object SessionInit {

    @Volatile
    private var loginCheck: () -> Boolean = { false }

    @Volatile
    private var sessionSource: () -> String = { "" }

    fun init(app: Application, loginCheck: () -> Boolean, sessionSource: () -> String) {
        this.loginCheck = loginCheck
        this.sessionSource = sessionSource
    }

    fun isLoginAllowed(): Boolean = loginCheck()

    /** The session from the source while the login check passes, else an empty string. */
    fun currentSession(): String = if (loginCheck()) sessionSource() else ""
}
