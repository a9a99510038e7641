package app.notedetail.videoengage

/**
 * The feed page's side of a video card's engage bar (like, collect, comment, share).
 */
interface FeedPresenter {
    /** A tap on a card's engage bar. */
    fun accept(event: EngageEvent)
}
