package lib.app.main.web.upload.core

import android.app.Application
import lib.app.main.network.session.setup.SessionInit

/**
 * The web pages' uploads: set up with the application, and signed with the account's session once
 * session setup is done.
 */
object UploadHelper {

    @Volatile
    private var app: Application? = null

    @Volatile
    private var session = ""

    fun init(app: Application) {
        this.app = app
    }

    fun onSessionReady() {
        session = SessionInit.currentSession()
    }
}
