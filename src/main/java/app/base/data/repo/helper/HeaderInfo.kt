package app.base.data.repo.helper

/**
 * The timely recommendation's parameters: where a note stands in the feed the request is made from.
 */
fun interface HeaderInfo {
    fun positionOf(noteId: String): Int
}
