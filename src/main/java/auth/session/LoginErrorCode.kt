package auth.session

/**
 * Why a one-click login failed.
 */
enum class LoginErrorCode {
    ERROR_SDK_INNER,
    ERROR_USER_CANCEL
}
