package app.login.state

import auth.session.Carrier

/**
 * What the carrier's one-click login offers on this device.
 */
sealed class LoginState {
    /** One-click login is possible for this (masked) number of this carrier. */
    class OneAuthState(val securityPhone: String, val carrier: Carrier) : LoginState()

    /** One-click login is not possible here (no SIM data network, no carrier service). */
    class UnavailableState(val reason: String) : LoginState()

    /** The user left before the answer came. */
    object CancelledState : LoginState()
}
