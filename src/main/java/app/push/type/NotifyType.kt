package app.push.type

/**
 * The kinds of notification the app asks the user to allow.
 */
enum class NotifyType {
    NEW_FOLLOW,
    LIKES,
    COMMENT_AND_AT,
    RECOMMEND_FEED,
    CHAT_LIST,
    SPLASH
}
