package app.entities2.event

/**
 * The tab of the search results a page or an event belongs to: all, users or notes.
 */
enum class SearchResultType {
    COMMON, USER, NOTE
}
