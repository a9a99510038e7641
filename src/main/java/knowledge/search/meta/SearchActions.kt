package knowledge.search.meta

/** The pages the knowledge search shows in its container. */
enum class PageType {
    TRENDING, AUTO_COMPLETE, RESULT
}

/** Posted after the search page changed, with the page now on top. */
data class PageTypeEvent(val pageType: PageType)

/** Asks for the page to show. */
data class ShowResultTabAction(val pageType: PageType)

/** A search of [keyword] started. */
data class ResultAction(val keyword: String)

/** The text in the search bar changed to [keyword]. */
data class SearchQueryAction(val keyword: String)

/** Sets the search bar's hint. */
data class VisibilityAction(val visible: String)
