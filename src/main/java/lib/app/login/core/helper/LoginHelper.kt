package lib.app.login.core.helper

import account.login.api.AccountManager
import android.app.Application

/**
 * Login's start: the stored account is read back (AccountManager), so its session and login
 * status are known before the first request.
 */
object LoginHelper {

    fun init(app: Application) {
        AccountManager.hasAccountInfo()
    }
}
