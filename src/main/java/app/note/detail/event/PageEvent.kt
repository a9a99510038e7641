/*
 * Page events that pair a NoteItem with either a list position or a page time, which defaults to
 * 0.
 */
package app.note.detail.event

import app.entities2.NoteItem

sealed class PageEvent {
    class PositionedData(val data: NoteItem, val position: Int) : PageEvent()
    class TimedPage(val data: NoteItem, val pageTime: Int = 0) : PageEvent()
}
