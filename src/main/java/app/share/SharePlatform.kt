package app.share

/**
 * The apps a note or a login can go through.
 */
enum class SharePlatform {
    WEIXIN,
    WEIXIN_TIMELINE,
    QQ,
    QZONE,
    WEIBO,
    WEWORK,
    FACEBOOK,
    TWITTER,
    GOOGLE
}
