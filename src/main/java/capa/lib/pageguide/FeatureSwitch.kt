/*
 * Reports the feature as enabled exactly when the account is logged in.
 */
package capa.lib.pageguide

import account.login.api.AccountManager
import kotlin.jvm.JvmStatic

object FeatureSwitch {

    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        return AccountManager.isLoggedIn
    }

}
