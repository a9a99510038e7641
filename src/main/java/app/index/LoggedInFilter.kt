/*
 * Lets only the logged-in status pass an RxJava filter; every other status is dropped.
 */
package app.index

import account.login.api.model.LoginStatus
import io.reactivex.functions.Predicate

object LoggedInFilter : Predicate<LoginStatus> {
    override fun test(status: LoginStatus): Boolean {
        return status == LoginStatus.LOGGEDIN
    }
}
