/*
 * Maps any login status to a profile page config holding the current account's user id; the status
 * itself is not read, and a missing account or id gives an empty id.
 */
package app.index

import account.login.api.AccountManager
import account.login.api.model.LoginStatus
import profile.ProfilePageConfig
import io.reactivex.functions.Function

object UserStateMapper : Function<LoginStatus, ProfilePageConfig> {
    override fun apply(it: LoginStatus): ProfilePageConfig {
        val userId = AccountManager.getAccountInfo()?.userId ?: ""
        return ProfilePageConfig(userId)
    }
}
