package app.note.detail.event

/**
 * Posted when the note [noteId] is liked or unliked elsewhere, so the feeds showing it follow.
 */
data class LikeEvent(private val noteId: String, private val liked: Boolean) {
    fun noteId(): String = noteId

    fun isLiked(): Boolean = liked
}
