package app.login

/**
 * What a login page asks the login screen to do.
 */
sealed class LoginEvent {
    /** Show the page of this type on top. */
    class PageRoute(val pageType: LoginPageType) : LoginEvent()

    /** Leave the page on top (the screen when it is the last one). */
    object FinishRoute : LoginEvent()

    /** Log in this way with what the user entered. */
    class PhoneRoute(val loginType: LoginType) : LoginEvent()

    /** Bind the phone: with one-click authentication ("one_auth") or with the SMS code. */
    class VerifyRoute(val type: String) : LoginEvent()
}

typealias LoginAction = LoginEvent
