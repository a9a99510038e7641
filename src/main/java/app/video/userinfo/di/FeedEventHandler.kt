package app.video.userinfo.di

/**
 * The feed page's side of a video card's author row (follow, open the author).
 */
interface FeedEventHandler {
    /** A tap on a card's author row. */
    fun accept(event: VideoUserEventsData)
}
