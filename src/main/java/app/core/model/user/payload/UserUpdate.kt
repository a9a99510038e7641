package app.core.model.user.payload

/**
 * The part of a user that changed, handed to a bound row so it refreshes only that part.
 */
enum class UserUpdate {
    FOLLOW
}
