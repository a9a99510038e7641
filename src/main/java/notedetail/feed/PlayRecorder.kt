package notedetail.feed

/**
 * Where the feed keeps what was played of its notes: a play to the end, a seek.
 */
interface PlayRecorder {

    fun onPlayEnd(noteId: String)

    fun onSeek(noteId: String, seconds: Int)
}
