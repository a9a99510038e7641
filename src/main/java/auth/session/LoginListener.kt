/*
 * Receives login events: resolved carrier, success with login info, or failure with carrier, code
 * and reason.
 */
package auth.session

interface LoginListener {
    fun onOperatorResolved(platform: Carrier)
    fun onLoginSuccess(loginInfo: LoginInfo)
    fun onLoginFailed(platform: Carrier, type: LoginErrorCode, reason: String)
}
