package app.entities2.event

/**
 * The kind of notes picked in the search results' filter row: "" all, "normal" image notes,
 * "video" video notes.
 */
data class SearchTypeEvent(val noteType: String)
