package app.login

/**
 * The ways to log in; type is how the last one used is remembered.
 */
enum class LoginType(val type: String) {
    PHONE("phone"),
    ONE_AUTH("one_auth"),
    WECHAT("weixin"),
    QQ("qq")
}
