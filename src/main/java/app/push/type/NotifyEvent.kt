package app.push.type

/**
 * Posted on the event bus when the user leaves the notification prompt without turning
 * notifications on.
 */
enum class NotifyEvent {
    CANCEL
}
