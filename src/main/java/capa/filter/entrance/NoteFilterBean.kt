package capa.filter.entrance

/**
 * The note a filter dialog was opened from, and the filter it shows: CapaFilterParser fills it
 * from the deep link's bundle and FilterEntranceDialog.newInstance writes it into the arguments.
 */
data class NoteFilterBean(
    val noteId: String,
    val userId: String,
    val trackId: String,
    val isVideoNote: Boolean,
    val filterId: String,
    val firstNoteId: String,
    val notePosition: Int,
    val isFromUserPage: Boolean,
    val isFromFollowPage: Boolean,
    val ids: String,
    val pageId: String = ""
) {
    /** The note's type as the dialog keeps it: 1 for a video note, 0 for an image note. */
    val noteType: Int
        get() = if (isVideoNote) 1 else 0
}
