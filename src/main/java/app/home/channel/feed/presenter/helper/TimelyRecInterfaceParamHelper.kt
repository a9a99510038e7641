package app.home.channel.feed.presenter.helper

import org.json.JSONArray
import org.json.JSONObject

/**
 * What the home feed tells the server about the notes just opened from it, so the next page can
 * follow them: each opened note that is still in the list, with its position, as the extra_info of
 * the next feed request. [positionOf] gives a note's position in the list, or -1.
 */
class TimelyRecInterfaceParamHelper(private val positionOf: (String) -> Int) {

    private val openedNotes = LinkedHashSet<String>()

    fun onNoteOpened(noteId: String) {
        openedNotes.add(noteId)
    }

    /** The opened notes as a JSON array of {note_id, position}, or "" when there are none. */
    fun buildParams(): String {
        val notes = JSONArray()
        for (noteId in openedNotes) {
            val position = positionOf(noteId)
            if (position >= 0) {
                notes.put(JSONObject().put("note_id", noteId).put("position", position))
            }
        }
        return if (notes.length() == 0) "" else notes.toString()
    }
}
