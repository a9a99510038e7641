package app.entities2

import app.entities2.event.SearchResultType

/**
 * The content of the note card at [position] of a result page was tapped: the note opens.
 */
data class ItemTouchEvent(val resultType: SearchResultType, val position: Int, val note: NoteItem)
