package notedetail.position

import app.entities2.NoteItem

/**
 * A video card's bind as its item controllers get it: the note, its place in the list (asked
 * again each time, as the list moves) and the bind's payloads.
 */
data class PositionHolder(
    val data: NoteItem = NoteItem(),
    val position: () -> Int = { -1 },
    val payloads: Any? = null
) {
    val item: NoteItem
        get() = data
}
