package app.common.main.publish.event

import app.entities2.NoteItem

/**
 * Posted on the event bus when a note asked for by a web page has been published; the page's
 * video plugin callback is answered with its id.
 */
data class FeedbackTagEvent(val videoItem: NoteItem)
