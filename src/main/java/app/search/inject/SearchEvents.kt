package app.search.inject

/**
 * The search page's modes: trending (history and recommended words), suggestions while typing,
 * and the results of a keyword.
 */
enum class SearchMode {
    TRENDING, AUTO_COMPLETE, RESULT
}

/** Switches the page to [mode]; every search controller reacts to it. */
data class SearchModeEvent(val mode: SearchMode)

/** The text typed in the search bar so far. */
data class SearchInputEvent(val content: String)

/** A keyword to search, from the bar, a history word, a recommended word or a suggestion. */
data class KeywordEvent(val keyword: String)

/** The search bar's hint, set by the page that shows it. */
data class SearchStateEvent(val state: String)

/** The back button of the search bar: leaves the results, or the page. */
class BackAction
