package app.login

/**
 * The pages of the login screen.
 */
enum class LoginPageType {
    WECHAT_LOGIN,
    ONE_AUTH,
    PHONE_INPUT,
    SMS_CODE,
    BIND_PHONE,
    BIND_PHONE_ONE_AUTH,
    BIND_PHONE_SMS_CODE
}
