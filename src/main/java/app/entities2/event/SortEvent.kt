package app.entities2.event

/**
 * The order picked in the search results' filter row: "" the server's own order,
 * "time_descending" newest first, "popularity_descending" most liked first.
 */
data class SortEvent(val sort: String)
