/*
 * Startup task that sets up session handling in three steps. SessionInit gets a privacy-based
 * login check and a session supplier. NetworkConfig gets a session-id source plus a new
 * SessionConfig. UploadHelper is told the session is ready only after the first two steps.
 */
package app.startup

import android.app.Application
import account.login.api.AccountManager
import lib.app.main.network.NetworkConfig
import lib.app.main.network.SessionIdSource
import lib.app.main.network.session.setup.SessionInit
import lib.app.main.session.SessionConfig
import lib.app.main.web.upload.core.UploadHelper
import lib.base.launch.task.StartupTask
import app.privacy.PrivacyHelper

class SessionStartup : StartupTask() {
    override fun init(app: Application) {
        SessionInit.init(app, LoginCheck(app), SessionProvider)
        val sessionConfig = SessionConfig(app)
        NetworkConfig.init(app, SessionIdProvider(), sessionConfig)
        UploadHelper.onSessionReady()
    }

    /**
     * Returns true only when PrivacyHelper reports that agreement has been given for this
     * application.
     */
    private class LoginCheck(val app: Application) : Function0<Boolean> {
        override fun invoke(): Boolean {
            return PrivacyHelper.Companion.isAgreed(app)
        }
    }

    /**
     * Reads the account on every call; null account info or a null session yields an empty string.
     */
    private object SessionProvider : Function0<String> {
        override fun invoke(): String {
            return AccountManager.getAccountInfo()?.session ?: ""
        }
    }

    // Supplies the current session, or an empty string when no account info is available.
    private class SessionIdProvider : SessionIdSource {
        override fun getSessionId(): String {
            return AccountManager.getAccountInfo()?.session ?: ""
        }
    }
}
