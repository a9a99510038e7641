package account.login.api

/**
 * The carrier whose one-click authentication token is sent to log in or bind a phone; value is
 * the type the server expects.
 */
enum class GwAuthType(val value: String) {
    CMCC("cmcc"),
    CUCC("cucc"),
    CTCC("ctcc")
}
