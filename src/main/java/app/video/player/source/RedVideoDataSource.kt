package app.video.player.source

import android.net.Uri
import lib.shared.player.video.controller.PlayerController
import player.source.VideoDataSource

/**
 * A note's video as its player view plays it: the source, the cover shown until it plays, the note
 * and its place in the list (for the play's tracking), and the player options to play it with.
 */
class RedVideoDataSource(
    val source: VideoDataSource,
    val coverUri: Uri,
    val noteId: String,
    val position: Int
) {

    val options = PlayerController()

    fun options(): PlayerController = options
}
