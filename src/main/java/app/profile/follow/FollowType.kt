package app.profile.follow

/**
 * Which list the user list page shows: the user's follows or the user's fans.
 */
enum class FollowType {
    FOLLOWS,
    FANS
}
