package app.feedback.tag

/**
 * Posted on the event bus when the user follows ([isFollow]) or unfollows the user [guid] on the
 * screen [source], so other screens showing that user update.
 */
data class FollowEvent(val isFollow: Boolean, val source: FollowEventSource, val guid: String) {

    val userId: String
        get() = guid
}
