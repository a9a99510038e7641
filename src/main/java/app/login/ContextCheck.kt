package app.login

import android.content.Context
import account.login.api.AccountManager

// Refreshes the login status and never reports the context as handled.
object ContextCheck : (Context) -> Boolean {
    /**
     * Returning false leaves the context to any following handlers.
     */
    override fun invoke(context: Context): Boolean {

        AccountManager.updateLoginStatus()

        return false
    }

}
