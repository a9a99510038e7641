package app.feedback.tag

/**
 * The screen a follow or unfollow was made on.
 */
enum class FollowEventSource {
    VIDEO_FEED,
    SEARCH_NOTE,
    USER_LIST
}
