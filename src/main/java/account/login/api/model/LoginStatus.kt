package account.login.api.model

/**
 * Whether the user is signed in, or just backed out of signing in.
 */
enum class LoginStatus {
    LOGGEDIN,
    NOTLOGIN,
    LOGIN_CANCEL
}
