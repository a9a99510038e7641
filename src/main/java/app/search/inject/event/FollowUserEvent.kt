package app.search.inject.event

import app.entities2.User2
import app.entities2.event.SearchResultType
import app.feedback.tag.FollowEventSource

/**
 * A follow button tapped at [position] of a result list: the page of [resultType] follows or
 * unfollows [user]; [source] tells a note card's author from a user row.
 */
data class FollowUserEvent(
    val position: Int,
    val user: User2?,
    val resultType: SearchResultType,
    val source: FollowEventSource? = null
)
