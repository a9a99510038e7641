package l.w.d.notedetail.video

import app.entities2.NoteItem

/**
 * An action on a video card of the feed, with the card's note and position.
 */
data class EngageBarController(val actionType: VideoCardAction, val data: NoteItem, val itemPosition: Int)

enum class VideoCardAction {
    DOUBLE_CLICK
}
