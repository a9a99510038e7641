package lib.app.main.session

import android.app.Application
import lib.app.main.network.session.setup.SessionInit

/**
 * Whether the app's session may go out with its requests: only once session setup's login check
 * (the privacy consent) passes.
 */
class SessionConfig(private val app: Application) {

    fun isSessionAllowed(): Boolean = SessionInit.isLoginAllowed()
}
