package app.message.notice

/**
 * The three lists of the message centre: new followers, likes (and collects), comments and
 * mentions.
 */
enum class InteractMsgType {
    NEW_FOLLOW, LIKES, COMMENT_AND_AT
}
