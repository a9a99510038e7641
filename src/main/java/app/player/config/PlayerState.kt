package app.player.config

/**
 * The tracking model of one source's play: its url, the note and the note's place in the list, how
 * often it was played to its end and how long it played.
 */
class PlayerState(val url: String, val itemPosition: Int, val noteId: String) {

    var playCount = 0

    var playTimeMs = 0L
}
