package app.notedetail.videoengage

import notedetail.position.PositionHolder

/** What a video card's engage bar was tapped for, or what of a card changed. */
enum class EngageAction {
    LIKE, COMMENT, SHARE, COMMENT_INPUT
}

/** A tap on a video card's engage bar, with the card it was on. */
data class EngageEvent(val action: EngageAction, val info: PositionHolder)
